/*
 * Version row for a geographic-site assignment, stored in the shared CustNetAddrAssignment table
 * and told apart by its discriminator value. It links to a master record and a business
 * interaction. Each setMasterVersion call keeps the master's versions set in step with that link.
 * Each life-cycle callback writes a numeric code into lifeCycleStatus before delegating, and
 * getCurrentLifeCycleStatus exposes it. The inherited versioning hooks return null or true or do
 * nothing, so a version row never holds versions of its own. While ignoreLifeCycleManaged is set,
 * changes to activity, object state and validity period are dropped.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToGeographicSiteVersion")
@Table(name="CustNetAddrAssignment")
@Customizer(value=InventoryCustomizer.class)
@DiscriminatorValue(value="CustNetAddrAssignmentToGeographicSiteVersionDAO")

public class CustNetAddrAssignmentToGeographicSiteVersionDAO
extends CustNetAddrAssignmentToGeographicSiteBaseDAO
implements CustNetAddrAssignmentToGeographicSiteVersion
{

private static final long serialVersionUID = 1L;

/**
 * The mapping's declared target is the base DAO class, while the field holds the concrete master
 * DAO, so setMasterVersion casts whatever it is given.
 */
@ManyToOne(targetEntity=CustNetAddrAssignmentToGeographicSiteBaseDAO.class,fetch=FetchType.LAZY)
@JoinColumn(name="masterVersion")
private CustNetAddrAssignmentToGeographicSiteDAO     masterVersion;



/**
 * Because of the MERGE and PERSIST cascade, persisting or merging this version also persists or
 * merges the linked interaction.
 */
@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
@JoinColumn(name="businessInteraction")
protected BusinessInteractionDAO           businessInteraction;


/**
 * Transient, so it is not stored and starts as false on every loaded object. When true,
 * setActivity, setObjectState and setValidFor return without effect, but setStartDate and
 * setEndDate still pass through.
 */
protected transient boolean        ignoreLifeCycleManaged        = false;
protected transient boolean        isInPreUpdate                 = false;
// code of the last life-cycle callback that ran on this object
protected transient int            lifeCycleStatus               = 0;


/**Copy this object to the given object
@param obj the object to copy this object to
*/
protected void copyTo(CustNetAddrAssignmentToGeographicSiteVersionDAO obj)
{
	// A null target gets nothing, not even the superclass fields.
	if(obj == null)
	{
		return;
	}
	// A relation is copied only when this object holds one. A null business interaction or master
	// here leaves the target's value as it is.
	if(getBusinessInteraction() != null)
	{
		obj.setBusinessInteraction(getBusinessInteraction());
	}
	if(getMasterVersion() != null)
	{
		obj.setMasterVersion(getMasterVersion());
	}
	// The relations are set before the superclass copies the remaining state.
	super.copyTo(obj);
}
@Override
public void postLoad()
{
	// A fresh load resets the code to 0, the same as a new object, and fills in entityClass only
	// when the row had none.
	lifeCycleStatus = 0;
	if(getEntityClass() == null)
	{
		setEntityClass( "CustNetAddrAssignmentToGeographicSiteVersionDAO" );
	}
	super.postLoad();
}
@Override
public void preRemove()
{
	// Code 1. Clearing the master goes through the collection-updating setter, so this row also
	// leaves the master's versions set unless the master is already deleted.
	lifeCycleStatus = 1;
	setMasterVersion(null);
	setBusinessInteraction(null);
	super.preRemove();
}
@Override
public void prePersist()
{
	// Codes 2 and 3 mark the no-argument callbacks, while the DescriptorEvent variants below use
	// 4, 5 and 6.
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
	// Unlike the other callbacks, the aboutTo hooks leave lifeCycleStatus unchanged.
	super.aboutToUpdate(event);
}
@Override
public void aboutToInsert(DescriptorEvent event) 
{
	super.aboutToInsert(event);
	// Set after the superclass has run, so the stored entityClass is always this class name,
	// whatever the superclass wrote.
	entityClass="CustNetAddrAssignmentToGeographicSiteVersionDAO";  
}
/**
POST_MERGE EclipseLink setup during merge
*/
@Override
public void postMerge(DescriptorEvent event) 
{
	lifeCycleStatus = 6;	
	super.postMerge(event);
}
/**
PRE_PERSIST EclipseLink setup during persist
*/
@Override
public void prePersist(DescriptorEvent event) 
{
	lifeCycleStatus = 4;
	super.prePersist(event);
}
/**
PRE_UPDATE EclipseLink setup during update
*/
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
	// Anything other than a BusinessInteractionDAO throws ClassCastException here, while null just
	// clears the link.
	this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
}
@Override
public CustNetAddrAssignmentToGeographicSiteDAO getMasterVersion()
{
	return masterVersion;
}
@Override
public void setMasterVersion(Versioned masterVersion)
{
	// Both one-argument overloads keep the master's versions set updated.
	setMasterVersion((CustNetAddrAssignmentToGeographicSite) masterVersion, true);
}

public void setMasterVersion(CustNetAddrAssignmentToGeographicSite masterVersion)
{
	setMasterVersion(masterVersion, true);
}
/**
 * Example: moving from master A to master B removes this row from A's versions (if A is not
 * deleted), then adds it to B's (if B is not deleted). Passing the current master again only
 * re-adds the row when it is missing. With updateCollection false, only the field changes.
 */
public void setMasterVersion(CustNetAddrAssignmentToGeographicSite masterVersion, boolean updateCollection)
{
	//updateCollection update the getVersions().
	if(this.masterVersion != masterVersion)
	{
		//If this object is already in collection of master version, remove it first
		if (updateCollection && (this.masterVersion != null) && this.masterVersion.isDeleted() == false && null != this.masterVersion.getVersions())
		{
		   this.masterVersion.getVersions().remove(this);
		}
		this.masterVersion = (CustNetAddrAssignmentToGeographicSiteDAO) masterVersion;
		//If masterversion object is not deleted then only add this object to the master version collection of versions
		if (updateCollection && (this.masterVersion != null) && this.masterVersion.isDeleted() == false && null != this.masterVersion.getVersions())
		{
		   this.masterVersion.getVersions().add(this);
		}
	}
	else if (updateCollection && (this.masterVersion != null) && null != this.masterVersion.getVersions() && !this.masterVersion.getVersions().contains(this))
	{
		  this.masterVersion.getVersions().add(this);
	}
}

public void copyToMasterObject(Versioned masterVersion)
{
	// Only primitive fields reach the master, and relations are left alone. A master that is not a
	// base DAO makes the cast throw.
	CustNetAddrAssignmentToGeographicSiteBaseDAO versoned = (CustNetAddrAssignmentToGeographicSiteBaseDAO)masterVersion;
	copyPrimitiveTypesTo(versoned);
}

@Override
public CustNetAddrAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted)
{
	// A version row has no version objects of its own, so each of these lookups returns null.
	return null;
}

@Override
public CustNetAddrAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject()
{
	return null;
}

@Override
public CustNetAddrAssignmentToGeographicSiteVersionDAO getVersionObject()
{
	return null;
}

@Override
public CustNetAddrAssignmentToGeographicSiteVersionDAO getCurrentVersionObject()
{
	return null;
}

@Override
public void setVersionObject(CustNetAddrAssignmentToGeographicSiteVersion version)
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
	// Reports that versioning is off for this object, whatever setIgnoreVersion is given.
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
	return lifeCycleStatus;
}
}
