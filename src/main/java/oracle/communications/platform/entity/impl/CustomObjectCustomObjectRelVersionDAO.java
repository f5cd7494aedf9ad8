/*
 * A JPA entity stored in the CustObject_CustObjectRel table as a version row, told apart by its
 * discriminator value, that links back to a master relationship and to a business interaction.
 * Each lifecycle callback records a numeric code in a transient field before handing off to the
 * superclass, and getCurrentLifeCycleStatus exposes that code. setMasterVersion keeps the master's
 * versions collection in step with the link. Most versioning hooks from the interface do nothing
 * here: the version-object getters return null, isIgnoreVersion returns true, and the versioning
 * setters are empty. While ignoreLifeCycleManaged is set, writes to activity, object state and
 * validity period are dropped.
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
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRel;
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectCustomObjectRelVersion")
@Table(name = "CustObject_CustObjectRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectCustomObjectRelVersionDAO")
public class CustomObjectCustomObjectRelVersionDAO extends CustomObjectCustomObjectRelBaseDAO
    implements CustomObjectCustomObjectRelVersion
{

  private static final long serialVersionUID = 1L;

  @Override
  public Object clone()
  {
    // Builds a fresh instance and fills it through copyTo. Because copyTo sets the master through
    // setMasterVersion, the clone is also added to the master's versions collection when that
    // master is not deleted and its collection is non-null.
    CustomObjectCustomObjectRelVersionDAO obj = new CustomObjectCustomObjectRelVersionDAO();
    copyTo(obj);
    return obj;
  }

  protected void copyTo(CustomObjectCustomObjectRelVersionDAO obj)
  {
    if (obj == null)
    {
      return;
    }

    // The two links are copied only when non-null, so a fresh target keeps null for any link the
    // source lacks. The same master and interaction references are shared, not copied.
    if (getBusinessInteraction() != null)
    {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    if (getMasterVersion() != null)
    {
      obj.setMasterVersion(getMasterVersion());
    }

    // Base-class state is copied after the two versioning links.
    super.copyTo(obj);
  }

  @Override
  public void postLoad()
  {
    this.lifeCycleStatus = 0;
    // Gives a loaded row this class's discriminator name as entityClass when the load left it
    // null.
    if (getEntityClass() == null)
    {
      setEntityClass("CustomObjectCustomObjectRelVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    this.lifeCycleStatus = 1;
    // Clearing the master goes through the collection-updating setter, so this version is removed
    // from the old master's versions unless that master is already deleted.
    setMasterVersion(null);
    setBusinessInteraction(null);
    super.preRemove();
  }

  @Override
  public void prePersist()
  {
    this.lifeCycleStatus = 2;
    super.prePersist();
  }

  @Override
  public void preUpdate()
  {
    this.lifeCycleStatus = 3;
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
    // Set after the superclass runs, so the inserted row always carries this discriminator name,
    // whatever the superclass left in entityClass.
    entityClass = "CustomObjectCustomObjectRelVersionDAO";
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
  }

  /**
   * @param event
   * @see org.eclipse.persistence.descriptors.DescriptorEventListener#prePersist(org.eclipse.persistence.descriptors.DescriptorEvent)
   */
  @Override
  public void prePersist(DescriptorEvent event)
  {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  /**
   * @param event
   * @see org.eclipse.persistence.descriptors.DescriptorEventListener#preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent)
   */
  @Override
  public void preUpdate(DescriptorEvent event)
  {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }

  // ============================= versioning =============================

  @ManyToOne(targetEntity = CustomObjectCustomObjectRelBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private CustomObjectCustomObjectRelDAO masterVersion;
  /**
   * Merging or persisting this version cascades to the business interaction. The interaction is
   * loaded lazily.
   */
  @OneToOne(cascade =
  { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * While true, setActivity, setObjectState and setValidFor return early without writing;
   * setStartDate and setEndDate are not guarded by it.
   */
  protected transient boolean ignoreLifeCycleManaged = false; // versioned-entity has to
                                                              // manage lifecycle itself
  protected transient boolean isInPreUpdate = false;
  /**
   * Codes written by the callbacks: postLoad 0, preRemove 1, prePersist() 2, preUpdate() 3,
   * prePersist(event) 4, preUpdate(event) 5, postMerge 6.
   */
  protected transient int lifeCycleStatus =
                                              0; // current lifecycle status of this version object
                                                 // within eclipse lifecycle or update

  @Override
  public Persistent getBusinessInteraction()
  {
    return businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent businessInteraction)
  {
    // Null is stored as is; any other Persistent that is not a BusinessInteractionDAO fails the
    // cast with ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  @Override
  public CustomObjectCustomObjectRelDAO getMasterVersion()
  {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion)
  {
    // Both single-argument forms always keep the master's versions collection in step.
    setMasterVersion((CustomObjectCustomObjectRel) masterVersion, true);
    return;
  }

  public void setMasterVersion(CustomObjectCustomObjectRel masterVersion)
  {
    setMasterVersion(masterVersion, true);
    return;
  }

  /**
   * When the master changes and updateCollection is true, this object is removed from the old
   * master's versions and added to the new one's, skipping masters that are deleted or have a null
   * collection. For example, moving from A to B drops it from A's versions and adds it to B's.
   * With updateCollection false, only the reference changes.
   */
  public void setMasterVersion(CustomObjectCustomObjectRel masterVersion, boolean updateCollection)
  {
    if (this.masterVersion != masterVersion)
    {
      if (updateCollection)
      {
        if (this.masterVersion != null
            && !this.masterVersion.isDeleted()
            && this.masterVersion.getVersions() != null)
        {
          this.masterVersion.getVersions().remove(this);
        }
      }
      // A non-null argument that is not a CustomObjectCustomObjectRelDAO throws ClassCastException
      // here, after it may already have been removed from the old master's collection.
      this.masterVersion = (CustomObjectCustomObjectRelDAO) masterVersion;
      if (updateCollection)
      {
        if (this.masterVersion != null
            && !this.masterVersion.isDeleted()
            && this.masterVersion.getVersions() != null)
        {
          this.masterVersion.getVersions().add(this);
        }
      }
    }
    else
    {
      // When the master is unchanged, membership is only ensured, with no duplicate add; unlike
      // the branch above, this does not check isDeleted.
      if (updateCollection && this.masterVersion != null
          && this.masterVersion.getVersions() != null)
      {

        if (!this.masterVersion.getVersions().contains(this))
        {
          this.masterVersion.getVersions().add(this);
        }
      }
    }
  }

  /**
   * Copies only primitive fields into the master through copyPrimitiveTypesTo; relations are left
   * untouched. An argument that is not a CustomObjectCustomObjectRelBaseDAO fails the cast.
   */
  public void copyToMasterObject(Versioned masterVersion)
  {
    CustomObjectCustomObjectRelBaseDAO versoned =
        (CustomObjectCustomObjectRelBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versoned);
  }

  @Override
  public CustomObjectCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted)
  {
    // Every version-object accessor here returns null, so callers get no separate version object
    // from this entity.
    return null;
  }

  @Override
  public CustomObjectCustomObjectRelVersionDAO getNonTransientVersionObject()
  {
    return null;
  }

  @Override
  public CustomObjectCustomObjectRelVersionDAO getVersionObject()
  {
    return null;
  }

  @Override
  public CustomObjectCustomObjectRelVersionDAO getCurrentVersionObject()
  {
    return null;
  }

  @Override
  public void setVersionObject(CustomObjectCustomObjectRelVersion version)
  {
    // NOOP
  }

  @Override
  public void copyToVersionObject(Version versionObject)
  {
    // NOOP
  }

  @Override
  public void copyToVersionedObject(Versioned versioned)
  {
    // NOOP
  }

  @Override
  public boolean isIgnoreVersion()
  {
    // Always true; setIgnoreVersion below does not change it.
    return true;
  }

  @Override
  public void setIgnoreVersion(boolean value)
  {
    // NOOP
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection versionCandidates)
  {
    // NOOP
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection versionCandidates)
  {
    // NOOP
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection versionCandidates)
  {
    // NOOP
  }

  @Override
  public void setActivity(Activity value)
  {
    if (ignoreLifeCycleManaged)
    {
      // ignore lifecycle field update for versioned entity
      return;
    }
    super.setActivity(value);
  }

  @Override
  public void setObjectState(ObjectState value)
  {
    if (ignoreLifeCycleManaged)
    {
      // ignore lifecycle field update for versioned entity
      return;
    }
    super.setObjectState(value);
  }

  @Override
  public void setStartDate(Date value)
  {
    // Passes straight through even while ignoreLifeCycleManaged is set, and so does setEndDate.
    super.setStartDate(value);
  }

  @Override
  public void setEndDate(Date value)
  {
    super.setEndDate(value);
  }

  @Override
  public void setValidFor(TimePeriod value)
  {
    if (ignoreLifeCycleManaged)
    {
      // ignore lifecycle field update for versioned entity
      return;
    }
    super.setValidFor(value);
  }

  public boolean isIgnoreLifeCycleManaged()
  {
    return ignoreLifeCycleManaged;
  }

  @Override
  public void setIgnoreLifeCycleManaged(boolean value)
  {
    ignoreLifeCycleManaged = value;
  }

  public boolean isVersionRemoved()
  {
    // Always false; setVersionRemoved ignores its argument.
    return false;
  }

  public void setVersionRemoved(boolean removeMasterFromVersion)
  {
    // NOOP
  }

  public int getCurrentLifeCycleStatus()
  {
    // Returns the code from the most recent callback, or 0 for a new object, per the mapping on
    // the field.
    return lifeCycleStatus;
  }

}
