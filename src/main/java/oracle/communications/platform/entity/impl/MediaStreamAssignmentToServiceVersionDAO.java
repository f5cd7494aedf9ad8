/*
 * Maps one version row of a media stream assignment to a service, stored in the
 * MediaStreamAssignment table, and links it lazily to its master record and to a business
 * interaction. Most persistence callbacks write a code into lifeCycleStatus before delegating to
 * the base class, so getCurrentLifeCycleStatus reports the last of those callbacks that ran.
 * setMasterVersion keeps the master's versions collection in step with this object's link, and
 * preRemove clears both links before the base removal runs. While ignoreLifeCycleManaged is true,
 * changes to activity, object state and validity period are dropped. The versioning methods of the
 * interface either do nothing or return a fixed value here.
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
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToService;
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="MediaStreamAssignmentToServiceVersion")
@Table(name="MediaStreamAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="MediaStreamAssignmentToServiceVersionDAO")
public class MediaStreamAssignmentToServiceVersionDAO extends MediaStreamAssignmentToServiceBaseDAO implements MediaStreamAssignmentToServiceVersion {

  private static final long serialVersionUID = 1L;

  /**
   * The mapped target is the base DAO class while the field holds the master DAO type;
   * setMasterVersion casts its argument to that type, so any other implementation throws
   * ClassCastException.
   */
  @ManyToOne(targetEntity = MediaStreamAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private MediaStreamAssignmentToServiceDAO masterVersion;

  /**
   * Merge and persist cascade from this version to its business interaction; the setter casts any
   * Persistent to BusinessInteractionDAO, so other types throw ClassCastException.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * Transient, so it is not stored and starts false again on each new instance; when true,
   * setActivity, setObjectState and setValidFor return without delegating, while setStartDate and
   * setEndDate still delegate.
   */
  @SuppressWarnings( {"TransientFieldNotInitialized", "TransientFieldNotInitialized"})
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;

  /**
  * Records the last lifecycle callback that ran on this object
  */
  protected transient int lifeCycleStatus = 0;


  /**
   * Each link is copied only when it is non-null here, so a null link leaves the target's own link
   * untouched; setting the master on obj also adds obj to that master's versions collection.
   */
  protected void copyTo(final MediaStreamAssignmentToServiceVersionDAO obj) {
    if (obj == null) {
      return;
    }
    if (this.getBusinessInteraction() != null)
      obj.setBusinessInteraction(this.getBusinessInteraction());


    if (this.getMasterVersion() != null)
      obj.setMasterVersion(this.getMasterVersion());
    super.copyTo(obj);
    return;
  }

  @Override
  public void postLoad() {
    // Codes written by this class: 0 after load, 1 on remove, 2 and 3 for prePersist and
    // preUpdate, 4 and 5 for their DescriptorEvent forms, 6 after merge.
    this.lifeCycleStatus = 0;
    // Filled only when missing, so a value already loaded is kept.
    if (this.getEntityClass() == null)
      this.setEntityClass("MediaStreamAssignmentToServiceVersionDAO");


    super.postLoad();
  }

  @Override
  public void preRemove() {
    this.lifeCycleStatus = 1;
    {

      // Clearing the master with updateCollection true removes this version from the old master's
      // versions collection, unless that master is deleted or has no collection, before the base
      // removal runs.
      setMasterVersion(null);
      setBusinessInteraction(null);
    }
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

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);

    // Set after the base call, so this class name wins over anything the base wrote during insert.
    this.entityClass = "MediaStreamAssignmentToServiceVersionDAO";
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
  }

  @Override
  public void prePersist(DescriptorEvent event) {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
    this.lifeCycleStatus = 5;
    super.preUpdate(event);
  }


  @Override
  public Persistent getBusinessInteraction() {
    return this.businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent businessInteraction) {
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  @Override
  public MediaStreamAssignmentToServiceDAO getMasterVersion(){
  return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
  setMasterVersion((MediaStreamAssignmentToService) masterVersion, true);
  }

  public void setMasterVersion(MediaStreamAssignmentToService masterVersion) {
  setMasterVersion(masterVersion, true);
  }

  /**
   * On a change of master, this version is removed from the old master's versions and added to the
   * new one's; each step is skipped when that master is null, deleted or has a null collection.
   * Passing the same master again adds this only if the collection lacks it, so repeated calls
   * create no duplicate. With updateCollection false, only the field is replaced. Example: moving
   * from master A to master B removes this from A's versions and adds it to B's.
   */
  public void setMasterVersion(MediaStreamAssignmentToService masterVersion, boolean updateCollection){
  // Compares references, not equals, so an equal but distinct master object counts as a change.
  if (this.masterVersion != masterVersion) {
  if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
  this.masterVersion.getVersions().remove(this);
  }
  this.masterVersion = (MediaStreamAssignmentToServiceDAO) masterVersion;
  if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
  this.masterVersion.getVersions().add(this);
  }
  }
  else {
  if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
  this.masterVersion.getVersions().add(this);
  }
  }
  }

  /**
   * Copies only the primitive fields to the master, no relations; a master that is not a
   * MediaStreamAssignmentToServiceBaseDAO throws ClassCastException.
   */
  public void copyToMasterObject(Versioned masterVersion){
  MediaStreamAssignmentToServiceBaseDAO versoned = (MediaStreamAssignmentToServiceBaseDAO) masterVersion;
  this.copyPrimitiveTypesTo(versoned);
  }

  @Override
  public MediaStreamAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {    return null;  }

  @Override
  public MediaStreamAssignmentToServiceVersionDAO getNonTransientVersionObject() {    return null;  }

  @Override
  public MediaStreamAssignmentToServiceVersionDAO getVersionObject() {    return null;  }

  @Override
   public MediaStreamAssignmentToServiceVersionDAO getCurrentVersionObject() {    return null;  }

  @Override
  public void setVersionObject(MediaStreamAssignmentToServiceVersion version) {  }

  @Override
  public void copyToVersionObject(Version versionObject){  }

  @Override
  public void copyToVersionedObject(Versioned versioned){  }

  /**
   * Always true, and setIgnoreVersion discards its argument.
   */
  @Override
  public boolean isIgnoreVersion() {    return true;  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {  }


  /**
   * Dropped without effect while ignoreLifeCycleManaged is true.
   */
  @Override
  public void setActivity(Activity activity) {
    if (ignoreLifeCycleManaged)
      return;
    super.setActivity(activity);
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged)
      return;
    super.setObjectState(objectState);
  }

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
    if (ignoreLifeCycleManaged)
      return;
    super.setValidFor(validFor);
  }

  public boolean isIgnoreLifeCycleManaged() {
    return this.ignoreLifeCycleManaged;
  }

  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  public boolean isVersionRemoved() {    return false;  }

  public void setVersionRemoved(boolean versionRemoved) {  }

  /**
   * aboutToInsert and aboutToUpdate do not change this value, so after them it still holds the
   * previous callback's code.
   */
  public int getCurrentLifeCycleStatus() {
    return this.lifeCycleStatus;
  }
}
