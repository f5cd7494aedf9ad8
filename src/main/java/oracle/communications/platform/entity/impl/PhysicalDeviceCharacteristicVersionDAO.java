/*
 * Maps one version row of a physical device characteristic to the PHYSICALDEVICE_CHAR table, with
 * links to a master characteristic and a business interaction. setMasterVersion keeps the master's
 * versions collection in step with the link, and preRemove clears both links before delegating.
 * Each lifecycle callback records a numeric lifeCycleStatus code before calling the superclass,
 * and postLoad and aboutToInsert fix entityClass. getValue turns an entity-reference
 * characteristic's stored OID into the referenced entity's name, while copyToMasterObject and the
 * fallback path read the raw stored value. The ignoreLifeCycleManaged flag turns the activity,
 * object-state and validFor setters into no-ops.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceCharacteristicVersion")
@Table(name = "PHYSICALDEVICE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceCharacteristicVersionDAO")
public class PhysicalDeviceCharacteristicVersionDAO extends PhysicalDeviceCharacteristicBaseDAO
		implements PhysicalDeviceCharacteristicVersion
{
	private static final long serialVersionUID = 1L;
    /**
     * The mapping targets the base DAO class, but setMasterVersion casts to
     * PhysicalDeviceCharacteristicDAO, so passing any other implementation throws
     * ClassCastException.
     */
    @ManyToOne(targetEntity = PhysicalDeviceCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PhysicalDeviceCharacteristicDAO masterVersion;

	/**
	 * Merge and persist cascade from this version, so saving it also saves a new or detached
	 * business interaction; removal does not cascade.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;


    /**
     * The copy is built with the no-arg constructor, so the transient flags keep their defaults,
     * and the master and business interaction objects are shared rather than duplicated.
     */
    public Object clone()
	{
		PhysicalDeviceCharacteristicVersionDAO obj = new PhysicalDeviceCharacteristicVersionDAO();
		copyTo(obj);
		return obj;
	}

    /**
     * A reference is copied only when non-null here, so the target keeps its own value where the
     * source has none. Setting the master also adds the target to the master's versions
     * collection.
     */
    protected void copyTo(PhysicalDeviceCharacteristicVersionDAO obj)
    {
        if (null == obj) {
            return;
        }

        if (null != getBusinessInteraction())
        {
        obj.setBusinessInteraction(getBusinessInteraction());
        }

        if (null != getMasterVersion())
        {
        obj.setMasterVersion(getMasterVersion());
        }

        super.copyTo(obj);
    }

	@Override
    public void postLoad()
    {
    	// Status codes: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 and 5 the event
    	// forms of prePersist and preUpdate, 6 postMerge. Each is set before the superclass call,
    	// so that code already sees it.
    	lifeCycleStatus = 0;
        if (getEntityClass() == null) {
        	setEntityClass("PhysicalDeviceCharacteristicVersionDAO");
        }
        super.postLoad();
    }
	@Override
    public void preRemove()
    {
    	lifeCycleStatus = 1;
        // Going through the setter with collection updates removes this row from a non-deleted
        // master's versions before the link is dropped.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }
	@Override
    public void prePersist()
    {
    	lifeCycleStatus = 2;
        super.prePersist();
    }
	@Override
    public void preUpdate()
    {
    	lifeCycleStatus = 3;
        super.preUpdate();
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event)
	{
	   super.aboutToUpdate(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
	   super.aboutToInsert(event);
	   // Assigned after the superclass call so the inserted row always carries this discriminator
	   // name, whatever the superclass set.
	   entityClass = "PhysicalDeviceCharacteristicVersionDAO";
	}
	@Override
    public void postMerge(DescriptorEvent event)
    {
    	lifeCycleStatus = 6;
    	super.postMerge(event);
    }
	
	@Override
    public void prePersist(DescriptorEvent event)
    {
    	lifeCycleStatus = 4;
    	super.prePersist(event);
    }
	
	@Override
    public void preUpdate(DescriptorEvent event)
    {
    	lifeCycleStatus = 5;
    	super.preUpdate(event);
    }

	public Persistent getBusinessInteraction()
	{
		return businessInteraction;
	}

	/**
	 * A non-null argument that is not a BusinessInteractionDAO throws ClassCastException; null
	 * clears the link.
	 */
	public void setBusinessInteraction(Persistent businessInteraction)
	{
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	
	public PhysicalDeviceCharacteristicDAO getMasterVersion()
    {
        return masterVersion;
    }

    public void setMasterVersion(Versioned masterVersion)
    {
        setMasterVersion((PhysicalDeviceCharacteristic)masterVersion, true);
    }

    public void setMasterVersion(PhysicalDeviceCharacteristic masterVersion)
    {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Moving from master A to master B removes this row from A's versions, sets the field, then
     * adds it to B's versions. A deleted master or a null collection is skipped. If the master is
     * unchanged, the row is only re-added when missing. With updateCollection false, only the
     * field changes.
     */
    public void setMasterVersion(PhysicalDeviceCharacteristic masterVersion, boolean updateCollection)
    {
        if (this.masterVersion != masterVersion)
        {
            if (updateCollection && this.masterVersion != null)
            {
                if (!this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
                {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (PhysicalDeviceCharacteristicDAO)masterVersion;

            if (updateCollection && this.masterVersion != null)
            {
                if (!this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
                {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
        else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
        {
            this.masterVersion.getVersions().add(this);
        }
    }
	/**
	 * The flag is forced on so the master receives the raw stored value rather than a resolved
	 * name, then restored to its earlier setting.
	 */
	public void copyToMasterObject(Versioned masterVersion)
        {
            PhysicalDeviceCharacteristicBaseDAO versoned = (PhysicalDeviceCharacteristicBaseDAO)masterVersion;
            boolean oldVal = getIsReturnOID();
            setIsReturnOID(true);
            copyPrimitiveTypesTo(versoned);
            setIsReturnOID(oldVal);
        }

        /**
         * For entity reference characteristics, returns the name of the referenced entity
         * instead of its OID.
         */
        @Override
        public String getValue(){
            // With the flag on, callers get the stored value unchanged.
            if (getIsReturnOID()){
                return super.getValue();
            }
    	    PhysicalDeviceCharacteristicBaseDAO masterDAO = getMasterVersion ();            
    	    // Without a master there is no specification, so the raw value path at the end is
    	    // taken.
    	    CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;;        
            boolean oldValue = getIsReturnOID();
        if (charSpec !=null && charSpec.getIsEntityReference()) {
            setIsReturnOID(true);
            String oid = super.getValue();
            setIsReturnOID(oldValue);
            if(oid == null)
                return  oid;
            // The stored value must split on '-' into exactly two parts: "a-b" passes, while "a"
            // or "a-b-c" throws IllegalArgumentException.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
            }
            // The lookup uses a fresh PersistenceManagerBean on each call. A missing object yields
            // null, and a RootEntity yields its name. Any other persistent type falls through to
            // the raw value below.
            PersistenceManager manager = new PersistenceManagerBean();
             Persistent persistent = (Persistent) manager.getObjectById(oid);
                if (persistent == null)
                    return null;
                if (persistent instanceof RootEntity) {
                   RootEntity rootEntity = (RootEntity) persistent;
                   return rootEntity.getName();
               }
        }
       
        // The flag is off on this path, because an on flag returned early, so it is restored to
        // off after reading the raw value.
        setIsReturnOID(true);
        String val = super.getValue();
        setIsReturnOID(oldValue);
        return val;
    }

	

	/**
	 * This class never supplies a version object of its own: these getters return null, the
	 * version setters and copy methods do nothing, and isIgnoreVersion is always true.
	 */
	@Override
	public PhysicalDeviceCharacteristicVersionDAO getVersionObject(boolean returnDeleted)
	{
		return null;
	}

	@Override
	public PhysicalDeviceCharacteristicVersionDAO getNonTransientVersionObject()
	{
		return null;
	}

	@Override
	public PhysicalDeviceCharacteristicVersionDAO getVersionObject()
	{
		return null;
	}

	@Override
	public PhysicalDeviceCharacteristicVersionDAO getCurrentVersionObject()
	{
		return null;
	}

	@Override
	public void setVersionObject(PhysicalDeviceCharacteristicVersion version)
	{
		// Do nothing
		
	}

	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// Do nothing
		
	}

	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		// Do nothing
		
	}

	@Override
	public boolean isIgnoreVersion()
	{
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{
		// Do nothing
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
	{
		// Do nothing
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
	{
		// Do nothing
		
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
		// Do nothing
	}

	@Override
	public void setActivity(Activity activity)
	{
	    // When ignoreLifeCycleManaged is set, the activity, object state and validFor changes are
	    // dropped without error. The start and end date setters below are not guarded.
	    if (ignoreLifeCycleManaged) {
	        return;
	    }
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState)
	{
	    if (ignoreLifeCycleManaged) {
            return;
        }
		super.setObjectState(objectState);
	}
	
	@Override
	public void setStartDate(Date startDate)
	{
		super.setStartDate(startDate);
	}
	
	@Override
	public void setEndDate(Date endDate)
	{
		super.setEndDate(endDate);
	}

	public void setValidFor(TimePeriod validFor)
	{
        if (ignoreLifeCycleManaged) {
            return;
        }
		super.setValidFor(validFor);
	}

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }




	/**
	 * Always false; setVersionRemoved discards its argument.
	 */
	public boolean isVersionRemoved()
	{
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
		
	}

	public int getCurrentLifeCycleStatus()
	{
		return lifeCycleStatus;
	}
        
    /**
     * These transient fields are neither persisted nor serialized, and copyTo does not carry them,
     * so each new instance or clone starts at false and 0.
     */
    protected transient boolean ignoreLifeCycleManaged=false;
    
    protected transient boolean isInPreUpdate=false;
    
    protected transient int lifeCycleStatus=0;

}
