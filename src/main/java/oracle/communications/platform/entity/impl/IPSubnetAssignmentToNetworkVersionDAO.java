/*
 * Persists one version record of an IP subnet assignment to a network. It is stored in the
 * IPSubnetAssignment table under its own discriminator, linked through masterVersion to the master
 * entity and through businessInteraction to a business interaction. setMasterVersion keeps that
 * link and the master's versions collection in step, and preRemove uses it to detach the record
 * before deletion. Each JPA or EclipseLink lifecycle callback overridden here that changes
 * lifeCycleStatus does so before delegating to the base class. Most of the versioning API either
 * returns null or has an empty body, and while ignoreLifeCycleManaged is set, activity, object
 * state and valid-for writes do nothing.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToNetworkVersion")
@Table(name = "IPSubnetAssignment")
@DiscriminatorValue("IPSubnetAssignmentToNetworkVersionDAO")
@Customizer(InventoryCustomizer.class)
public class IPSubnetAssignmentToNetworkVersionDAO extends IPSubnetAssignmentToNetworkBaseDAO implements IPSubnetAssignmentToNetworkVersion {
  private static final long serialVersionUID = 1L;

  /**
   * Declared against the base entity but held as IPSubnetAssignmentToNetworkDAO; setMasterVersion
   * casts to that type, so a master of any other class throws ClassCastException.
   */
  @ManyToOne(targetEntity = IPSubnetAssignmentToNetworkBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private IPSubnetAssignmentToNetworkDAO masterVersion;
  
  /**
   * Saving or merging this version also persists or merges the business interaction; remove is not
   * cascaded, and preRemove clears the reference instead.
   */
  @OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * Does nothing for a null target. Business interaction and master version are only copied
   * where this object holds a non-null value; otherwise the target keeps its own.
   */
  protected void copyTo(IPSubnetAssignmentToNetworkVersionDAO obj) {
    if (obj == null) return;
    if (this.getBusinessInteraction() != null) {
      obj.setBusinessInteraction(this.getBusinessInteraction());
    }
    if (this.getMasterVersion() != null) {
      obj.setMasterVersion(this.getMasterVersion());
    }
    // The base class copy runs last, after the two links of this class have been copied.
    super.copyTo(obj);
  }

  public IPSubnetAssignmentToNetworkVersionDAO() {
	super();
  }

  
  @Override
  public void postLoad() {
    this.lifeCycleStatus = 0;
    // Fall back to this class's name when entityClass was not loaded.
    if (getEntityClass() == null) {
      setEntityClass("IPSubnetAssignmentToNetworkVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    this.lifeCycleStatus = 1;
    // Both links are cleared before removal; with updateCollection true this also takes the record
    // out of the old master's versions set unless that master is already deleted.
    this.setMasterVersion(null);
    this.setBusinessInteraction(null);
  	super.preRemove();
  }

  @Override
  public void prePersist() {
    this.lifeCycleStatus = 2;
  	super.prePersist();
  }

  @Override
  public void preUpdate() {
    this.lifeCycleStatus = 3;
  	super.preUpdate();
  }
  
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Set after the base hook runs, so the stored entityClass is this class's name whatever the
    // base class or postLoad left there.
    this.entityClass = "IPSubnetAssignmentToNetworkVersionDAO";
  }
  public void postMerge(DescriptorEvent event) {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
  }
  
  public void prePersist(DescriptorEvent event) {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  public void preUpdate(DescriptorEvent event) {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }

 
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(
			Persistent businessInteraction) {
		// Casts to BusinessInteractionDAO; null clears the link, and any other Persistent type
		// throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public IPSubnetAssignmentToNetworkDAO getMasterVersion() {
		return masterVersion;
	}

  
  @Override
  public void setMasterVersion(Versioned masterVersion) {
    // Both one-argument overloads pass updateCollection true, so the master's versions collection
    // is kept in step.
    setMasterVersion((IPSubnetAssignmentToNetwork)masterVersion, true);
  }


  public void setMasterVersion(IPSubnetAssignmentToNetwork masterVersion) {
    setMasterVersion(masterVersion, true);
    
  }
  
  /**
   * Keeps the two-way link consistent. Example: moving from master A to master B removes this from
   * A.getVersions() and adds it to B.getVersions(); passing null only removes it from A. A deleted
   * master, or one whose versions set is null, is left untouched. With updateCollection false only
   * the field changes.
   */
  public void setMasterVersion(IPSubnetAssignmentToNetwork masterVersion, boolean updateCollection) {
    if(this.masterVersion != masterVersion) {
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().remove(this);
      } 
      this.masterVersion = (IPSubnetAssignmentToNetworkDAO)masterVersion;
      if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      } 
    } else {
      // When the same master is set again, this record is re-added if the master's set lacks it,
      // without the deleted check used when the master changes.
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
        this.masterVersion.getVersions().add(this);
      } 
    }
  }

  public void copyToMasterObject (Versioned masterVersion) {
    // Copies this version's primitive fields and its network consumer onto the master;
    // masterVersion must be an IPSubnetAssignmentToNetworkBaseDAO or the cast throws.
    IPSubnetAssignmentToNetworkBaseDAO versoned = (IPSubnetAssignmentToNetworkBaseDAO)masterVersion;
    copyPrimitiveTypesTo(versoned);
    ((IPSubnetAssignmentToNetworkBaseDAO) masterVersion).setNetworkConsumer(getNetworkConsumer());
  }


  @Override
  public IPSubnetAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

  
  @Override
  public IPSubnetAssignmentToNetworkVersionDAO getNonTransientVersionObject() {
    return null;
  }

  
  @Override
  public IPSubnetAssignmentToNetworkVersionDAO getVersionObject() {
    return null;
  }


  @Override
  public IPSubnetAssignmentToNetworkVersionDAO getCurrentVersionObject() {
    return null;
  }


  /**
   * Does nothing; a version object has no version object of its own.
   * @param version ignored
   */
  @Override
  public void setVersionObject(IPSubnetAssignmentToNetworkVersion version) {
  }

  @Override
  public void copyToVersionObject (Version versionObject) {
  }

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

  /**
   * Version objects are never version tracked themselves.
   * @return always true
   */
  @Override
  public boolean isIgnoreVersion() {
    return true;
  }

  /**
   * The argument is discarded, so isIgnoreVersion stays true; the three versioning collection
   * setters below discard their input as well.
   */
  @Override
  public void setIgnoreVersion (boolean ignoreVersions) {
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
  }
  
  /**
   * Ignored while ignoreLifeCycleManaged is set.
   * @param activity Activity
   */
  @Override
  public void setActivity(Activity activity) {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setActivity(activity);
  }

  /**
   * Ignored while ignoreLifeCycleManaged is set.
   * @param objectState ObjectState
   */
  @Override
  public void setObjectState(ObjectState objectState) {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setObjectState(objectState);
  }

  /**
   * Start and end dates are not guarded by ignoreLifeCycleManaged, unlike activity, object state
   * and valid-for.
   */
  @Override
  public void setStartDate(Date startDate) {
    super.setStartDate(startDate);
  }

  @Override
  public void setEndDate(Date endDate) {
    super.setEndDate(endDate);
  }
  

  @Override
  public void setValidFor(TimePeriod validFor) {
    if (this.ignoreLifeCycleManaged) {
      return;
    }
    super.setValidFor(validFor);
  }
  
  
  /**
   * Not persisted. While true, setActivity, setObjectState and setValidFor return without changing
   * anything; it starts false on each new instance.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  protected transient boolean isInPreUpdate = false;
  
  /**
   * Set by the callbacks and read through getCurrentLifeCycleStatus: postLoad 0, preRemove 1, JPA
   * prePersist 2 and preUpdate 3, EclipseLink prePersist 4 and preUpdate 5, postMerge 6.
   */
  protected transient int lifeCycleStatus = 0;

  public boolean isIgnoreLifeCycleManaged() {
    return ignoreLifeCycleManaged;
  }
  
  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }
  
  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
  }
  
  
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
