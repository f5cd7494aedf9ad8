/*
 * Maps one version row of a media stream configuration reference, stored in the
 * MediaStreamCONFIGREF table, and links it lazily to its master record and to a business
 * interaction. Most persistence callbacks record a code in lifeCycleStatus before delegating to
 * the base class, and getCurrentLifeCycleStatus returns the latest of those codes.
 * setMasterVersion keeps the master's versions collection consistent with this object's link, and
 * preRemove clears both links before the base removal. copyToMasterObject pushes this version's
 * primitive fields and four of its references onto the master. While ignoreLifeCycleManaged is
 * true, activity, object state and validity period cannot be changed.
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
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReference;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="MediaStreamConfigurationReferenceVersion")
@Table(name="MediaStreamCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="MediaStreamConfigurationReferenceVersionDAO")
public class MediaStreamConfigurationReferenceVersionDAO extends MediaStreamConfigurationReferenceBaseDAO implements MediaStreamConfigurationReferenceVersion {

  private static final long serialVersionUID = 1L;

  /**
   * The mapped target is the base DAO class while the field holds the master DAO type;
   * setMasterVersion casts to that type, so any other implementation throws ClassCastException.
   */
  @ManyToOne(targetEntity = MediaStreamConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private MediaStreamConfigurationReferenceDAO masterVersion;

  /**
   * Merge and persist cascade to the business interaction; the setter casts any Persistent to
   * BusinessInteractionDAO.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  /**
   * Not stored, so it is false again on each new instance; when true it blocks setActivity,
   * setObjectState and setValidFor, but not setStartDate or setEndDate.
   */
  @SuppressWarnings( {"TransientFieldNotInitialized", "TransientFieldNotInitialized"})
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;

  /**
  * Records the last lifecycle callback that ran on this object
  */
  protected transient int lifeCycleStatus = 0;


  /**
   * Each link is copied only when non-null here, so the target keeps its own link otherwise;
   * setting the master also registers obj in that master's versions collection.
   */
  protected void copyTo(final MediaStreamConfigurationReferenceVersionDAO obj) {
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
    // Codes written by this class: 0 load, 1 remove, 2 prePersist, 3 preUpdate, 4 and 5 the
    // DescriptorEvent forms of those two, 6 merge.
    this.lifeCycleStatus = 0;
    // Only filled when missing, so a loaded value is kept.
    if (this.getEntityClass() == null)
      this.setEntityClass("MediaStreamConfigurationReferenceVersionDAO");


    super.postLoad();
  }

  @Override
  public void preRemove() {
    this.lifeCycleStatus = 1;
    {

      // Clearing the master with updateCollection true takes this version out of the old master's
      // versions, unless that master is deleted or lacks a collection, before the base removal
      // runs.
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

    // Written after the base call, so this class name overrides whatever the base set during
    // insert.
    this.entityClass = "MediaStreamConfigurationReferenceVersionDAO";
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
  public MediaStreamConfigurationReferenceDAO getMasterVersion(){
  return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
  setMasterVersion((MediaStreamConfigurationReference) masterVersion, true);
  }

  public void setMasterVersion(MediaStreamConfigurationReference masterVersion) {
  setMasterVersion(masterVersion, true);
  }

  /**
   * When the master changes, this version leaves the old master's versions and joins the new
   * one's, each step skipped if that master is null, deleted or has a null collection. Passing the
   * same master again adds this only when absent, which avoids duplicates, and that branch does
   * not check the deleted flag. With updateCollection false only the field changes. Example:
   * switching from master A to master B removes this from A's versions and adds it to B's.
   */
  public void setMasterVersion(MediaStreamConfigurationReference masterVersion, boolean updateCollection){
  // Reference comparison, so a distinct but equal master object is treated as a new master.
  if (this.masterVersion != masterVersion) {
  if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
  this.masterVersion.getVersions().remove(this);
  }
  this.masterVersion = (MediaStreamConfigurationReferenceDAO) masterVersion;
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
   * Copies the primitive fields, then sets the referenced media stream, logical device, network
   * and logical device account on the master from this version, null values included; a master of
   * another type throws ClassCastException.
   */
  public void copyToMasterObject(Versioned masterVersion){
  MediaStreamConfigurationReferenceBaseDAO versoned = (MediaStreamConfigurationReferenceBaseDAO) masterVersion;
  this.copyPrimitiveTypesTo(versoned);
    ((MediaStreamConfigurationReferenceBaseDAO) masterVersion).setReferencedMediaStream(this.getReferencedMediaStream()); 
    ((MediaStreamConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(this.getLogicalDevice()); 
    ((MediaStreamConfigurationReferenceBaseDAO) masterVersion).setNetwork(this.getNetwork()); 
    ((MediaStreamConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
  }

  @Override
  public MediaStreamConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {    return null;  }

  @Override
  public MediaStreamConfigurationReferenceVersionDAO getNonTransientVersionObject() {    return null;  }

  @Override
  public MediaStreamConfigurationReferenceVersionDAO getVersionObject() {    return null;  }

  @Override
   public MediaStreamConfigurationReferenceVersionDAO getCurrentVersionObject() {    return null;  }

  @Override
  public void setVersionObject(MediaStreamConfigurationReferenceVersion version) {  }

  @Override
  public void copyToVersionObject(Version versionObject){  }

  @Override
  public void copyToVersionedObject(Versioned versioned){  }

  /**
   * Always true; setIgnoreVersion discards its argument.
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
   * Ignored while ignoreLifeCycleManaged is true.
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
   * aboutToInsert and aboutToUpdate leave this value as it was, so it can reflect an earlier
   * callback.
   */
  public int getCurrentLifeCycleStatus() {
    return this.lifeCycleStatus;
  }
}
