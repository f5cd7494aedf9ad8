/*
 * Maps the version record of an attachment as a JPA/EclipseLink entity, stored in the Attachment
 * table and told apart by the discriminator value AttachmentVersionDAO. Each version points to a
 * master attachment and to a business interaction. Setting the master also keeps the master's
 * versions collection in step. Each lifecycle callback records a numeric code of the last event
 * seen, which getCurrentLifeCycleStatus exposes. The versioning methods of the interface return
 * fixed values or ignore their input, and the ignoreLifeCycleManaged flag turns the activity,
 * state and validity setters into no-ops.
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
import oracle.communications.inventory.api.entity.AttachmentVersion;
import oracle.communications.inventory.api.entity.common.Attachment;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "AttachmentVersion")
@Table(name = "Attachment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("AttachmentVersionDAO")
@SuppressWarnings( {
		"rawtypes", "unchecked" })
public class AttachmentVersionDAO extends AttachmentBaseDAO implements
    AttachmentVersion {

  private static final long serialVersionUID = 1L;

  // Lazily loaded through the masterVersion column; the target entity is declared as the base
  // class while the field is typed AttachmentDAO, so every setter casts and a master of any other
  // type throws ClassCastException.
  @ManyToOne(targetEntity = AttachmentBaseDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "masterVersion")
  private AttachmentDAO masterVersion;

  
  // Merge and persist cascade, so saving or merging this version also saves or merges the linked
  // interaction; the setter casts to BusinessInteractionDAO.
  @OneToOne(cascade = {
      CascadeType.MERGE, CascadeType.PERSIST
  }, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  // Transient and so never stored; when true, setActivity, setObjectState and setValidFor ignore
  // their calls, but setStartDate and setEndDate still apply.
  protected transient boolean ignoreLifeCycleManaged = false;

  protected transient boolean isInPreUpdate = false;

  // Code of the last callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
  // prePersist(event), 5 preUpdate(event), 6 postMerge; a new instance starts at 0.
  protected transient int lifeCycleStatus = 0;

  // Only non-null links are copied, so a null link here leaves the target's existing link in
  // place; the superclass then copies the remaining state.
  protected void copyTo( AttachmentVersionDAO obj ) {
    if( obj == null ) {
      return;
    }

    if (getBusinessInteraction() != null) {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    if (getMasterVersion() != null) {
      obj.setMasterVersion(getMasterVersion());
    }
    super.copyTo( obj);

  }

  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    // Rows loaded without a class name get this entity's discriminator name as the default.
    if (getEntityClass() == null) {
        setEntityClass("AttachmentVersionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    // Clearing the master first goes through the sync path, which drops this version from the old
    // master's versions unless that master is already deleted.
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
  public void aboutToUpdate( DescriptorEvent event ) {
    super.aboutToUpdate( event );
  }
  
  @Override
  public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // Assigned after the superclass call so that this name wins over anything the superclass
      // stored.
      entityClass = "AttachmentVersionDAO";
  }
  @Override
  public void postMerge( DescriptorEvent event ) {
    lifeCycleStatus = 6;
    super.postMerge( event );
  }

  @Override
  public void prePersist( DescriptorEvent event ) {
    lifeCycleStatus = 4;
    super.prePersist( event );
  }

  @Override
  public void preUpdate( DescriptorEvent event ) {
    lifeCycleStatus = 5;
    super.preUpdate( event );
  }

  
  @Override
  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent businessInteraction) {
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  @Override
  public AttachmentDAO getMasterVersion() {
    return masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
    setMasterVersion((Attachment) masterVersion, true);
  }

  public void setMasterVersion(Attachment masterVersion) {
    setMasterVersion(masterVersion, true);
  }

  // Masters are compared by reference. On a change, the version leaves the old master's collection
  // and joins the new one's, skipping a deleted master or a null collection; for example, moving
  // from A to B removes it from A.versions and adds it to B.versions. When the master is
  // unchanged, the version is re-added only if missing, with no deleted check. With
  // updateCollection false, only the field is reassigned.
  public void setMasterVersion(Attachment masterVersion, boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if( updateCollection &&   this.masterVersion != null && !this.masterVersion.isDeleted() 
        && ( this.masterVersion.getVersions() != null ) ) {
        this.masterVersion.getVersions().remove(this);
      }
      this.masterVersion = (AttachmentDAO) masterVersion;
      if( updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() 
        && ( this.masterVersion.getVersions() != null ) ) {
        this.masterVersion.getVersions().add(this);
      }
    }
    else{
      if( updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this) ) {
        this.masterVersion.getVersions().add(this);
      }
    }
  }

  // Copies only the primitive fields onto the master, and the cast throws for anything that is not
  // an AttachmentBaseDAO.
  public void copyToMasterObject(Versioned masterVersion) {
    AttachmentBaseDAO versoned = (AttachmentBaseDAO) masterVersion;
    copyPrimitiveTypesTo(versoned);

  }
  
  // Each of the four version lookups returns null here.
  @Override
  public AttachmentVersionDAO getVersionObject(boolean returnDeleted) {
    return null;
  }

  @Override
  public AttachmentVersionDAO getNonTransientVersionObject() {
    return null;
  }

  @Override
  public AttachmentVersionDAO getVersionObject() {
    return null;
  }

  @Override
  public AttachmentVersionDAO getCurrentVersionObject() {
    return null;
  }

  // The versioning setters in this group accept their argument and discard it.
  @Override
  public void setVersionObject( AttachmentVersion version ) {
  }

  @Override
  public void copyToVersionObject( Version versionObject ) {
  }

  @Override
  public void copyToVersionedObject( Versioned versioned ) {
  }

  // Always true; setIgnoreVersion does not change it.
  @Override
  public boolean isIgnoreVersion() {
    return true;
  }

  @Override
  public void setIgnoreVersion( boolean ignoreVersion ) {
    
  }

  @Override
  public void setCreatedObjectsForVersioning( Collection createdObjectsForVersioning ) {
  }


  
  @Override
  public void setUpdatedObjectsForVersioning( Collection updatedObjectsForVersioning ) {
  }


  
  @Override
  public void setDeletedObjectsForVersioning( Collection deletedObjectsForVersioning ) {
  }
  
  
  @Override
  public void setActivity(Activity activity) {
    if (ignoreLifeCycleManaged == true)
      return;
      
    super.setActivity(activity);
  } 

  @Override
  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged == true)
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
    if (ignoreLifeCycleManaged == true)
      return;
      
    super.setValidFor(validFor);
  }  
  
  public boolean isIgnoreLifeCycleManaged() {
    return ignoreLifeCycleManaged;
  }

  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
    this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }


  // Always false, and the matching setter discards its argument.
  public boolean isVersionRemoved() {
    return false;
  }

  public void setVersionRemoved(boolean versionRemoved) {

  }  
  

  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }
}
