/*
 * Persistent version record of a pipe characteristic, linked many-to-one to its master
 * characteristic and one-to-one to a business interaction. setMasterVersion keeps the master's
 * versions collection in step with that link, and preRemove clears both links before removal.
 * getValue turns an entity-reference value into the referenced entity's name unless the inherited
 * return-OID flag is set, and copyToMasterObject sets that flag for the length of its copy. Each
 * lifecycle hook records in lifeCycleStatus that it ran, and ignoreLifeCycleManaged makes the
 * activity, object-state and valid-for setters do nothing.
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
import oracle.communications.inventory.api.entity.PipeCharacteristic;
import oracle.communications.inventory.api.entity.PipeCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeCharacteristicVersion")
@Table(name = "PIPE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeCharacteristicVersionDAO")
public class PipeCharacteristicVersionDAO extends PipeCharacteristicBaseDAO implements PipeCharacteristicVersion
{
	private static final long serialVersionUID = 1L;
	@ManyToOne(targetEntity = PipeCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PipeCharacteristicDAO masterVersion;
	/**
	 * Merge and persist cascade to the interaction, so saving this version also saves or merges
	 * the interaction it points to.
	 */
	@OneToOne(cascade =
	{ CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * When true, setActivity, setObjectState and setValidFor return without storing anything; the
	 * start and end date setters are not affected.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Holds the code of the hook that ran last: postLoad 0, preRemove 1, prePersist 2, preUpdate
	 * 3, prePersist(event) 4, preUpdate(event) 5, postMerge 6; read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone()
	{
		// Builds a fresh instance, so only what copyTo and the superclass copy carry over ends up
		// in the clone.
		PipeCharacteristicVersionDAO obj = new PipeCharacteristicVersionDAO();
		copyTo(obj);
		return obj;
	}
	
	protected void copyTo(PipeCharacteristicVersionDAO obj) 
	{
		if (obj == null) 
		{
			return;
		}
		
		// Links are copied only when set, so a null link here leaves the target's link unchanged;
		// either setMasterVersion overload passes true, so the copy is also added to the master's
		// versions collection.
		if (getBusinessInteraction() != null) 
		{
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) 
		{
			obj.setMasterVersion(getMasterVersion());
		}
		super.copyTo(obj);	
	}

	@Override
	public void postLoad()
	{
		lifeCycleStatus = 0;
		if (this.getEntityClass() == null)
		{
			this.setEntityClass("PipeCharacteristicVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// Goes through setMasterVersion so this version also leaves the old master's versions
		// collection, unless that master is deleted.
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
		// Set after the superclass hook so this class's discriminator name wins over anything the
		// hook stored.
		this.entityClass = "PipeCharacteristicVersionDAO";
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

	@Override
	public Persistent getBusinessInteraction()
	{
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction)
	{
		// A Persistent that is not a BusinessInteractionDAO throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	/**
	 * @see Version#getMasterVersion()
	 */
	@Override
	public PipeCharacteristicDAO getMasterVersion()
	{
		return masterVersion;
	}

	/**
	 * @see Version#setMasterVersion(Versioned)
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion)
	{
		setMasterVersion((PipeCharacteristic) masterVersion, true);
	}

	public void setMasterVersion(PipeCharacteristic masterVersion)
	{
		setMasterVersion(masterVersion, true);
	}

	/**
	 * With updateCollection true, this version leaves the old master's collection and joins the
	 * new one, skipping a deleted master or a null collection. Setting the same master again only
	 * adds this version if the collection lacks it, so no duplicate entry appears; with false,
	 * only the field changes.
	 */
	public void setMasterVersion(PipeCharacteristic masterVersion, boolean updateCollection)
	{
		if (this.masterVersion != masterVersion)
		{
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
			{
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (PipeCharacteristicDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
			{
				this.masterVersion.getVersions().add(this);
			}
		}
		else
		{
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
			{
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	/**
	 * Sets the return-OID flag around copyPrimitiveTypesTo so any getValue call during the copy
	 * yields the stored value rather than a resolved name, then restores the previous flag.
	 */
	public void copyToMasterObject(Versioned masterVersion)
	{
		PipeCharacteristicBaseDAO versoned = (PipeCharacteristicBaseDAO) masterVersion;
		boolean oldVal = this.getIsReturnOID();
		this.setIsReturnOID(true);
		this.copyPrimitiveTypesTo(versoned);
		this.setIsReturnOID(oldVal);
	}

	@Override
	public String getValue()
	{
		if (this.getIsReturnOID())
		{
			return super.getValue();
		}
		PipeCharacteristicBaseDAO masterDAO = this.getMasterVersion();
		// Without a master version there is no specification, and the stored value is returned.
		CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
		boolean oldValue = this.getIsReturnOID();
		// For an entity-reference characteristic the stored value is an OID, read raw with the
		// flag forced on and then restored.
		if (charSpec != null && charSpec.getIsEntityReference())
		{
			this.setIsReturnOID(true);
			String oid = super.getValue();
			this.setIsReturnOID(oldValue);
			if (oid == null)
			{
				return oid;
			}

			String[] separatedValues = oid.split("-");
			// The OID must split on "-" into exactly two parts: a value with no hyphen or with two
			// hyphens gives one or three parts and throws.
			if (separatedValues.length != 2)
			{
				throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
			}
			// A missing object gives null, and an object that is not a RootEntity falls through to
			// return the raw OID below.
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent) manager.getObjectById(oid);

			if (persistent == null)
			{
				return null;
			}
			if (persistent instanceof RootEntity)
			{
				RootEntity rootEntity = (RootEntity) persistent;
				return rootEntity.getName();
			}

		}
		// Plain characteristics reach here and return the stored value read with the flag on.
		this.setIsReturnOID(true);
		String val = super.getValue();
		this.setIsReturnOID(oldValue);
		return val;
	}

	@Override
	public PipeCharacteristicVersionDAO getVersionObject(boolean returnDeleted)
	{
		// The version accessors here return null, the versioning setters and copy methods do
		// nothing, and isIgnoreVersion reports true.
		return null;
	}

	@Override
	public PipeCharacteristicVersionDAO getNonTransientVersionObject()
	{
		return null;
	}

	@Override
	public PipeCharacteristicVersionDAO getVersionObject()
	{
		return null;
	}

	@Override
	public PipeCharacteristicVersionDAO getCurrentVersionObject()
	{
		return null;
	}

	@Override
	public void setVersionObject(PipeCharacteristicVersion version)
	{
	}

	@Override
	public void copyToVersionObject(Version versionObject)
	{
	}

	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
	}

	@Override
	public boolean isIgnoreVersion()
	{
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
	{
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
	{
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
	}

	@Override
	public void setActivity(Activity activity)
	{
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState)
	{
		if (ignoreLifeCycleManaged)
		{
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

	@Override
	public void setValidFor(TimePeriod validFor)
	{
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		super.setValidFor(validFor);
	}

	public boolean isIgnoreLifeCycleManaged()
	{
		return ignoreLifeCycleManaged;
	}

	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
	{
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	public boolean isVersionRemoved()
	{
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
	}

	public int getCurrentLifeCycleStatus()
	{
		return this.lifeCycleStatus;
	}

}
