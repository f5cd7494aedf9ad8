/*
 * Persists one version row of a network-node-to-network relationship in the NetNode_NetworkRel
 * table, linked to its master relationship and to a business interaction. Each persistence
 * callback stores a numeric code in lifeCycleStatus, which getCurrentLifeCycleStatus exposes. The
 * master setters keep the master's versions collection in step with the masterVersion field. The
 * versioning methods of the interface return null, true or false, or ignore their arguments. When
 * ignoreLifeCycleManaged is true, the activity, object-state and validFor setters drop their
 * calls.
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
import oracle.communications.inventory.api.entity.NetNodeNetworkRel;
import oracle.communications.inventory.api.entity.NetNodeNetworkRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator string marks rows of this subclass in the shared table; postLoad and
 * aboutToInsert write the same string into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="NetNodeNetworkRelVersion")
@Table(name = "NetNode_NetworkRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="NetNodeNetworkRelVersionDAO")
public class NetNodeNetworkRelVersionDAO extends NetNodeNetworkRelBaseDAO implements
NetNodeNetworkRelVersion
{
    private static final long  serialVersionUID = 1L;

    /**
     * Lazily loaded owner of this version, held in the masterVersion column; it is only reassigned
     * through setMasterVersion so that the master's versions collection stays consistent.
     */
    @ManyToOne( targetEntity = NetNodeNetworkRelBaseDAO.class, fetch = FetchType.LAZY )
    @JoinColumn( name = "masterVersion" )
    private NetNodeNetworkRelDAO                            masterVersion;

    /**
     * Persisting or merging this version cascades the same operation to the linked business
     * interaction.
     */
    @OneToOne( cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY )
    @JoinColumn( name = "businessInteraction" )
    protected BusinessInteractionDAO                             businessInteraction;

    /**
     * Transient, so it is not stored and starts false on every new or cloned instance.
     */
    protected transient boolean                                  ignoreLifeCycleManaged = false;

    protected transient boolean                                  isInPreUpdate = false;

    /**
     * Code from the last callback: 0 after load or construction, 1 pre-remove, 2 and 3 for the
     * no-argument prePersist and preUpdate, 4 and 5 for their DescriptorEvent forms, 6 after
     * merge.
     */
    protected transient int                                      lifeCycleStatus = 0;

    @Override
    public Object clone() {
        // Builds a new instance and copies fields into it, so the clone's transient flags and
        // status keep their defaults.
        NetNodeNetworkRelVersionDAO obj = new NetNodeNetworkRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies a reference only when it is non-null, so a null on this object never clears the
     * target's value. Setting the master adds obj to that master's versions collection. The base
     * class then copies the inherited fields.
     */
    protected void copyTo(NetNodeNetworkRelVersionDAO obj)
    {
        if ( obj == null )
        {
            return;
        }
        if ( this.getBusinessInteraction() != null )
        {
            obj.setBusinessInteraction( this.getBusinessInteraction() );
        }
        if ( this.getMasterVersion() != null )
        {
            obj.setMasterVersion( this.getMasterVersion() );
        }

        super.copyTo( obj );
    }

    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Fills entityClass only when the loaded row left it empty; an existing value is kept.
        if(this.getEntityClass()==null)
        {
            this.setEntityClass("NetNodeNetworkRelVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Detaches both links before removal; clearing the master also takes this version out of
        // the master's versions collection, unless that master is deleted.
        this.lifeCycleStatus = 1;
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
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass call, so this value replaces anything the superclass set.
        this.entityClass = "NetNodeNetworkRelVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction()
    {
        return this.businessInteraction;
    }

    @Override
    public void setBusinessInteraction( Persistent aBusinessInteraction )
    {
        // A Persistent that is not a BusinessInteractionDAO throws ClassCastException; null is
        // accepted.
        this.businessInteraction = ( BusinessInteractionDAO ) aBusinessInteraction;
    }

    @Override
    public NetNodeNetworkRelDAO getMasterVersion() {
        return this.masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned aMasterVersion) {
        // Casts to NetNodeNetworkRel and updates the master's collection.
        this.setMasterVersion( ( NetNodeNetworkRel ) aMasterVersion, true );
    }

    public void setMasterVersion( NetNodeNetworkRel master )
    {
        this.setMasterVersion( master, true );
    }

    /**
     * Moving from master A to master B removes this object from A's versions and adds it to B's,
     * skipping any master that is deleted or has a null collection. If the master is unchanged,
     * this object is added only when missing, so it is never listed twice. With updateCollection
     * false, only the field changes.
     */
    public void setMasterVersion(NetNodeNetworkRel aMasterVersion, boolean updateCollection) {
        if (this.masterVersion != aMasterVersion) {

        // Remove the back pointer from the current master version collection.
            if ( updateCollection == true && this.masterVersion!= null && this.masterVersion.isDeleted() == false && this.masterVersion.getVersions() != null ){ this.masterVersion.getVersions().remove(this); }

        // Point to the new master object
            this.masterVersion = ( NetNodeNetworkRelDAO ) aMasterVersion;
        // Now add ourself to the collection of children
            if( updateCollection == true &&  this.masterVersion != null && this.masterVersion.isDeleted() == false && this.masterVersion.getVersions() != null ) { this.masterVersion.getVersions().add(this); }
        }
        else if(updateCollection == true && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
        {
            this.masterVersion.getVersions().add( this );
        }
    }

    public void copyToMasterObject(Versioned aMasterVersion) {
        // Only primitive-type fields are copied into the master. A master that is not a
        // NetNodeNetworkRelBaseDAO throws ClassCastException.
        NetNodeNetworkRelBaseDAO versoned = (NetNodeNetworkRelBaseDAO) aMasterVersion;
        this.copyPrimitiveTypesTo(versoned);

    }

    /**
     * Every version lookup here returns null, so callers must handle null.
     */
    @Override
    public NetNodeNetworkRelVersionDAO getVersionObject(boolean bLatestVersion) {
        return null;
    }

    @Override
    public NetNodeNetworkRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public NetNodeNetworkRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public NetNodeNetworkRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(NetNodeNetworkRelVersion aVersion) {
    }

    @Override
    public void copyToVersionObject(Version aVersion) {
    }

    @Override
    public void copyToVersionedObject(Versioned aVersioned) {
    }

    /**
     * Always true, and the setter below ignores its argument, so this entity always reports
     * versioning as ignored.
     */
    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    /**
     * The created, updated and deleted collections passed to these setters are discarded.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection objects) {
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection objects) {
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection objects) {
    }

    @Override
    public void setActivity(Activity activity) {
        // While ignoreLifeCycleManaged is set, the call is dropped and the current activity stays
        // unchanged.
        if(this.ignoreLifeCycleManaged == true )
        {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(this.ignoreLifeCycleManaged == true )
        {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * Start and end dates are passed on even while ignoreLifeCycleManaged is set, unlike
     * setValidFor.
     */
    @Override
    public void setStartDate(Date startDate) {
        super.setStartDate( startDate );
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate( endDate );
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        if(this.ignoreLifeCycleManaged == true )
        {
            return;
        }
        super.setValidFor( validFor );
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean aIgnoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = aIgnoreLifeCycleManaged;
    }

    /**
     * Always false; setVersionRemoved stores nothing.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    /**
     * Returns the code written by the most recent lifecycle callback, or 0 if none has run.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
