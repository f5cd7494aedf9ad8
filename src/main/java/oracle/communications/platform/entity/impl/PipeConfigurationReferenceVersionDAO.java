/*
 * A JPA entity, stored in table PipeCONFIGREF, that holds one version of a pipe configuration
 * reference and links it to a master record and a business interaction. Each persistence callback
 * stores a numeric code in a transient status field, which getCurrentLifeCycleStatus reports.
 * setMasterVersion keeps the master's versions collection consistent with the link held here.
 * copyToMasterObject pushes this version's plain fields and four references onto the master. While
 * ignoreLifeCycleManaged is set, activity, object state and validity period changes are dropped.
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
import oracle.communications.inventory.api.entity.PipeConfigurationReference;
import oracle.communications.inventory.api.entity.PipeConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeConfigurationReferenceVersion")
@Table(name = "PipeCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeConfigurationReferenceVersionDAO")
public class PipeConfigurationReferenceVersionDAO extends PipeConfigurationReferenceBaseDAO implements PipeConfigurationReferenceVersion {

  /**
   * While true, setActivity, setObjectState and setValidFor return without calling super. Being
   * transient, the flag is not stored and starts false on every new instance.
   */
  protected transient boolean       ignoreLifeCycleManaged = false;

  protected transient boolean       isInPreUpdate = false;
  /**
   * Code of the latest callback: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
   * prePersist with event, 5 preUpdate with event, 6 postMerge. Each callback overwrites the
   * previous code.
   */
  protected transient int           lifeCycleStatus = 0;


  /**
   * Lazily loaded through the masterVersion join column.
   */
  @ManyToOne(targetEntity=PipeConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private PipeConfigurationReferenceDAO     masterVersion;

  /**
   * Persisting or merging this version cascades to the business interaction; removal does not.
   */
  @OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name="businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  public PipeConfigurationReferenceVersionDAO() {
  }

  /**
   * Only non-null references are copied, so a null here leaves the target's existing value in
   * place. setMasterVersion also adds obj to the master's versions collection. A null target is
   * ignored.
   */
  protected void copyTo(PipeConfigurationReferenceVersionDAO obj) {
    if (obj == null) {
      return;
    }
    if( this.getBusinessInteraction() != null)
      obj.setBusinessInteraction(this.getBusinessInteraction());
    if( this.getMasterVersion() != null)
      obj.setMasterVersion(this.getMasterVersion());
    super.copyTo(obj);
  }

  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    // Rows loaded without an entity class receive this class's discriminator name.
    if(getEntityClass() == null) {
      setEntityClass("PipeConfigurationReferenceVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // Clearing the master before removal takes this version out of the master's versions
    // collection, unless the master is deleted.
    setMasterVersion(null);
    setBusinessInteraction(null);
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
    // Assigned after super so the stored entity class is this name regardless of what the base
    // sets.
    this.entityClass = "PipeConfigurationReferenceVersionDAO";
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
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

  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  public void setBusinessInteraction(Persistent businessInteraction) {
    // Any value that is not a BusinessInteractionDAO causes a ClassCastException.
    this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
  }

  public PipeConfigurationReferenceDAO getMasterVersion() {
    return masterVersion;
  }

  public void setMasterVersion(Versioned masterVersion) {
    setMasterVersion((PipeConfigurationReference) masterVersion, true);
  }

  public void setMasterVersion(PipeConfigurationReference masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  /**
   * Moving from master A to master B removes this from A's versions, then adds it to B's; a
   * deleted master's collection is left alone. If the master is unchanged, this version is
   * re-added only when missing from the collection, and that branch does not check isDeleted. With
   * updateCollection false, only the field changes.
   */
  public void setMasterVersion(PipeConfigurationReference masterVersion, boolean updateCollection) {
    if(this.masterVersion != masterVersion) {
      if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (PipeConfigurationReferenceDAO)masterVersion;
      if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
        this.masterVersion.getVersions().add(this);
      }
    } else {
      if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
        this.masterVersion.getVersions().add(this);
      }
    }
  }

  /**
   * The argument must be a PipeConfigurationReferenceBaseDAO, or the cast throws. Primitive fields
   * are copied first, then the pipe, logical device, network and logical device account
   * references. The master link and business interaction are not copied.
   */
  public void copyToMasterObject(Versioned masterVersion) {
    PipeConfigurationReferenceBaseDAO versoned = (PipeConfigurationReferenceBaseDAO)masterVersion;
    this.copyPrimitiveTypesTo(versoned);
    ((PipeConfigurationReferenceBaseDAO)masterVersion).setReferencedPipe(this.getReferencedPipe());
    ((PipeConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());
    ((PipeConfigurationReferenceBaseDAO)masterVersion).setNetwork(this.getNetwork());
    ((PipeConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
  }

  public PipeConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
    return null;
  }
  public PipeConfigurationReferenceVersionDAO getNonTransientVersionObject() {
    return null;
  }

  public PipeConfigurationReferenceVersionDAO getVersionObject() {
    return null;
  }

  public PipeConfigurationReferenceVersionDAO getCurrentVersionObject() {
   return null;
  }

  public void setVersionObject(PipeConfigurationReferenceVersion version) {
  }

  public void copyToVersionObject(Version versionObject) {
  }

  public void copyToVersionedObject(Versioned versioned) {
  }

  public boolean isIgnoreVersion() {
    return true;
  }

  public void setIgnoreVersion(boolean ignoreVersion) {
  }

  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
  }

  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
  }

  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
  }

  /**
   * Dropped while lifecycle management is ignored, so the inherited activity keeps its value.
   */
  public void setActivity(Activity activity) {
    if (ignoreLifeCycleManaged)
      return;
    super.setActivity(activity);
  }

  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged)
      return;
    super.setObjectState(objectState);
  }

  public void setStartDate(Date startDate) {
    super.setStartDate(startDate);
  }

  public void setEndDate(Date endDate) {
    super.setEndDate(endDate);
  }

  /**
   * Dropped under the same flag; setStartDate and setEndDate above have no such guard and always
   * delegate.
   */
  public void setValidFor(TimePeriod validFor) {
    if (ignoreLifeCycleManaged)
      return;
    super.setValidFor(validFor);
  }

  public boolean isIgnoreLifeCycleManaged() {
    return ignoreLifeCycleManaged;
  }

  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {
  }

  /**
   * Reports which callback ran last, using the codes listed on lifeCycleStatus; 0 after postLoad.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }

  private static final long serialVersionUID = 1L;
}
