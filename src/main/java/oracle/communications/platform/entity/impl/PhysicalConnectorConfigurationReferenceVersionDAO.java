/*
 * JPA entity that stores one version of a physical connector configuration reference, using the
 * base type's table and marked by its own discriminator value. Each version points to its master
 * through masterVersion, and the setters keep the master's versions collection in step with that
 * link. Each lifecycle callback records a numeric code in lifeCycleStatus before handing off to
 * the superclass. While ignoreLifeCycleManaged is set, changes to activity, object state and
 * validFor are dropped. copyToMasterObject pushes this version's primitive fields and several
 * references onto the master, while the version-object methods return null or do nothing.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows whose discriminator is PhysicalConnectorConfigurationReferenceVersionDAO load as this
 * class, and EclipseLink copies instances by instantiating a new one rather than by cloning.
 */
@Entity(name = "PhysicalConnectorConfigurationReferenceVersion")
@Table(name = "PhysicalConnectorCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalConnectorConfigurationReferenceVersionDAO")
@InstantiationCopyPolicy
public class PhysicalConnectorConfigurationReferenceVersionDAO extends PhysicalConnectorConfigurationReferenceBaseDAO
        implements PhysicalConnectorConfigurationReferenceVersion {

    private static final long serialVersionUID = 1;
    /**
     * Lazily loaded link to the master, stored in the masterVersion column; its targetEntity is
     * the base DAO class although the field is typed as the concrete DAO.
     */
    @ManyToOne(targetEntity = PhysicalConnectorConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PhysicalConnectorConfigurationReferenceDAO masterVersion;
    /**
     * Merge and persist cascade, so saving a version also saves a new business interaction, but
     * removing the version does not remove it.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Flag to suppress changes to activity, object state and validity period.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    // Code of the last lifecycle callback that ran
    protected transient int lifeCycleStatus = 0;

    /**
     * Only non-null values are copied, so a null business interaction or master on this object
     * leaves the target's existing values in place; base fields are copied afterwards by super.
     */
    protected void copyTo( final PhysicalConnectorConfigurationReferenceVersionDAO obj ) {
        if( obj == null ) {
            return;
        }

        if( getBusinessInteraction() != null ) {
            obj.setBusinessInteraction( getBusinessInteraction() );
        }
        if( getMasterVersion() != null ) {
            // Uses the collection-updating setter, so the target is also added to the master's
            // versions collection.
            obj.setMasterVersion( getMasterVersion() );
        }

        super.copyTo( obj );
    }


    @Override
    public void postLoad() {
        // Code 0 marks a load; entityClass is filled in for rows that were read with no value
        // there.
        lifeCycleStatus = 0;
        if( getEntityClass() == null ) {
            setEntityClass( "PhysicalConnectorConfigurationReferenceVersionDAO" );
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Passing null here removes this version from the current master's versions collection,
        // unless that master is deleted, before the base removal logic runs.
        setMasterVersion( null );
        setBusinessInteraction( null );
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate( final DescriptorEvent event ) {
        super.aboutToUpdate( event );
    }

    @Override
    public void aboutToInsert( final DescriptorEvent event ) {
        super.aboutToInsert( event );
        // Assigned after super so this class name wins over anything the base sets before insert.
        entityClass = "PhysicalConnectorConfigurationReferenceVersionDAO";

    }

    @Override
    public void postMerge( final DescriptorEvent event ) {
        lifeCycleStatus = 6;
        super.postMerge( event );
    }

    @Override
    public void prePersist( final DescriptorEvent event ) {
        lifeCycleStatus = 4;
        super.prePersist( event );
    }

    @Override
    public void preUpdate( final DescriptorEvent event ) {
        lifeCycleStatus = 5;
        super.preUpdate( event );
    }

    /**
     * Returns the BusinessInteractionDAO
     * @return Persistent
     */
    @Override
    public Persistent getBusinessInteraction() {
        return this.businessInteraction;
    }

    /**
     * Sets the businessInteraction
     * @param businessInteraction
     */
    @Override
    public void setBusinessInteraction( final Persistent businessInteraction ) {
        // A null argument is stored as null; any object that is not a BusinessInteractionDAO fails
        // with ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public PhysicalConnectorConfigurationReferenceDAO getMasterVersion() {
        return this.masterVersion;
    }

    @Override
    public void setMasterVersion( final Versioned masterVersion ) {
        // Both overloads keep the master's versions collection in step; the casts here and in the
        // three-argument form reject objects of other types.
        this.setMasterVersion( (PhysicalConnectorConfigurationReference) masterVersion, true );
    }

    public void setMasterVersion( final PhysicalConnectorConfigurationReference masterVersion ) {
        this.setMasterVersion( masterVersion, true );
    }

    /**
     * With updateCollection false only the field changes. With it true, moving from master A to
     * master B removes this from A's versions and adds it to B's, skipping a master that is
     * deleted or whose collection is null.
     */
    public void setMasterVersion( final PhysicalConnectorConfigurationReference masterVersion,
            final boolean updateCollection ) {
        if( this.masterVersion != masterVersion ) {
            if( updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() ) {
                if( (this.masterVersion.getVersions() != null) ) {
                    this.masterVersion.getVersions().remove( this );
                }
            }
            this.masterVersion = (PhysicalConnectorConfigurationReferenceDAO) masterVersion;
            if( updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() ) {
                if( (this.masterVersion.getVersions() != null) ) {
                    this.masterVersion.getVersions().add( this );
                }
            }
        } else {
            // The master is unchanged, so this only repairs a missing entry; contains prevents
            // adding a duplicate, and no deleted check is made here.
            if( updateCollection && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) ) {
                if( !this.masterVersion.getVersions().contains( this ) ) {
                    this.masterVersion.getVersions().add( this );
                }
            }
        }
    }

    /**
     * The argument must be a PhysicalConnectorConfigurationReferenceBaseDAO. Primitive fields plus
     * the physical connector, logical device, network and logical device account references are
     * copied; the business interaction and master link are not.
     */
    public void copyToMasterObject( final Versioned masterVersion ) {
        final PhysicalConnectorConfigurationReferenceBaseDAO versoned = (PhysicalConnectorConfigurationReferenceBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo( versoned );
        ( (PhysicalConnectorConfigurationReferenceBaseDAO) masterVersion )
                .setReferencedPhysicalConnector( this.getReferencedPhysicalConnector() );

        ( (PhysicalConnectorConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(getLogicalDevice() );
        ( (PhysicalConnectorConfigurationReferenceBaseDAO) masterVersion).setNetwork(getNetwork());
        
        ( (PhysicalConnectorConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
        
    }

    /**
     * A version holds no version object of its own, so these getters return null and the related
     * setters and copy methods do nothing.
     */
    @Override
    public PhysicalConnectorConfigurationReferenceVersionDAO getVersionObject( final boolean returnDeleted ) {
        return null;
    }

    @Override
    public PhysicalConnectorConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PhysicalConnectorConfigurationReferenceVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PhysicalConnectorConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject( final PhysicalConnectorConfigurationReferenceVersion version ) {
    }

    @Override
    public void copyToVersionObject( final Version versionObject ) {
    }

    @Override
    public void copyToVersionedObject( final Versioned versioned ) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true, and setIgnoreVersion does not change it.
        return true;
    }

    @Override
    public void setIgnoreVersion( final boolean ignoreVersion ) {
    }

    @Override
    public void setCreatedObjectsForVersioning( final Collection createdObjectsForVersioning ) {
    }

    @Override
    public void setUpdatedObjectsForVersioning( final Collection updatedObjectsForVersioning ) {
    }

    @Override
    public void setDeletedObjectsForVersioning( final Collection deletedObjectsForVersioning ) {
    }

    @Override
    public void setActivity( final Activity activity ) {
        // protect activity if the objectState information is protected
        if( ignoreLifeCycleManaged ) {
            return; // cannot update
        } else {
            super.setActivity( activity );
        }
    }

    @Override
    public void setObjectState( final ObjectState objectState ) {
        // protect objectState
        if( ignoreLifeCycleManaged ) {
            // cannot update
            return;
        } else {
            super.setObjectState( objectState );
        }
    }

    /**
     * Unlike setValidFor, the start and end date setters ignore ignoreLifeCycleManaged, so dates
     * can still change while the flag is set.
     */
    @Override
    public void setStartDate( final Date startDate ) {
        super.setStartDate( startDate );
    }

    @Override
    public void setEndDate( final Date endDate ) {
        super.setEndDate( endDate );
    }

    @Override
    public void setValidFor( final TimePeriod validFor ) {
        // protect validFor
        if( ignoreLifeCycleManaged ) {
            return; // cannot update
        } else {
            super.setValidFor( validFor );
        }
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * The flag is transient, so a freshly loaded instance starts with it false and must be set
     * again after each load.
     */
    @Override
    public void setIgnoreLifeCycleManaged( final boolean ignoreLifeCycleManaged ) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Always false; setVersionRemoved stores nothing.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved( final boolean versionRemoved ) {
    }

    /**
     * Codes are 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
     * preUpdate(event), 6 postMerge. aboutToInsert and aboutToUpdate leave the code unchanged, so
     * after an insert it still shows the value from the last coded callback.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
