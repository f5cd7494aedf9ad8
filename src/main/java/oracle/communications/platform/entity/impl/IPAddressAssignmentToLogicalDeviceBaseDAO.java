/*
 * An abstract single-table JPA base for IP address assignments to a logical device. It holds the
 * consuming logical device and a private-owned, cascading set of version rows linked back through
 * their masterVersion field. getVersions creates that set lazily as a PomsHashSet and may return a
 * cached wrapper around it, and setVersions re-links versions through each version's
 * setMasterVersion. Most lifecycle callbacks only delegate; load and insert fill in the entity
 * class name, and remove clears the consumer. The keepHistory and visibility settings are static,
 * so they are shared by every instance in the JVM.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * IPAddressAssignmentToLogicalDevice entity class.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToLogicalDeviceBase")
@Table(name = "IPAddressAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPAddressAssignmentToLogicalDeviceDAO")
public abstract class IPAddressAssignmentToLogicalDeviceBaseDAO extends IPAddressAssignmentDAO implements IPAddressAssignmentToLogicalDevice {

  /**
   * Static and shared by all instances; it starts as true until setKeepHistory changes it.
   */
  private static boolean keepHistory = true;
  /**
   * Static and shared by all instances; it starts as HIDE until setVisibility changes it.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /**
  * Reference to the version children of this object.
  */
  @OneToMany(cascade = { 
      CascadeType.MERGE, 
      CascadeType.PERSIST, 
      CascadeType.REMOVE 
  }, 
  fetch = FetchType.LAZY, 
  targetEntity = IPAddressAssignmentToLogicalDeviceVersionDAO.class, 
  mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<IPAddressAssignmentToLogicalDeviceVersion> versions;

    @Override
    @Deprecated    
    public boolean isPopulated(final String fieldName) {
        // Kept as a deprecated alias that answers with the dirty-field check.
        return isDirty(fieldName);
    }

  @Override
  public boolean isDirty(final String fieldName) {
    // A detached object always reports its fields as not dirty.
    if (this.isDetached()) {
      return false;
    }

    return isDirty(this, fieldName);
  }
  
  @Override
  @Deprecated
  public void unpopulate(final String fieldName) {
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }
  /**
   * A cached wrapper that getVersions returns when useWrapper is set and versions is not already a
   * PomsHashSet; it is reused across calls and re-pointed when versions is replaced.
   */
  @Transient
  private PomsHashSet<IPAddressAssignmentToLogicalDeviceVersion> versionsWrapper = null;

  public void copyTo(final IPAddressAssignmentToLogicalDeviceBaseDAO obj) {
    // Copies every field, not only the dirty ones.
    copyTo(obj, false);
  }

  public void copyTo(final IPAddressAssignmentToLogicalDeviceBaseDAO obj, final boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    // In dirty-only mode, an object with no dirty fields leaves the target unchanged.
    if (dirtyFieldOnly && !this.isDirty()) {
      return;
    }
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // Copy the  fields and simple elements of this object.
    super.copyTo(obj, dirtyFieldOnly);
    // Extended attributes are replaced wholesale even in dirty-only mode: the target's map is
    // emptied and then filled with this object's entries.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(final IPAddressAssignmentToLogicalDevice target) {
    if (target == null) {
      return;
    }
    // The target must be an IPAddressAssignmentToLogicalDeviceBaseDAO, or the cast throws
    // ClassCastException.
    IPAddressAssignmentToLogicalDeviceBaseDAO obj = (IPAddressAssignmentToLogicalDeviceBaseDAO) target;
    super.copyPrimitiveTypesTo(obj);
    
  }

  public void copyFKRelationsTo(final IPAddressAssignmentToLogicalDevice target) {
  }

  @Override
  public Class getEntityType() {
    // Reports the entity interface rather than this DAO class.
    return IPAddressAssignmentToLogicalDevice.class;
  }

  @Override
  public void makeTransient() {

  }

  /**
   * An Consumer/Consumed relationship with the logical devices.The subject of a consumerConsumed relationship is the device that consumes this device.
   */
  @OneToOne(cascade = { 
          CascadeType.MERGE, 
          CascadeType.PERSIST 
  }, fetch = FetchType.LAZY)
  @JoinColumn(name = "LOGICALDEVICECONSUMER")
  private LogicalDeviceBaseDAO logicalDeviceConsumer;

  @Override
  public LogicalDevice getLogicalDeviceConsumer() {
    return logicalDeviceConsumer;
  }

  @Override
  public void setLogicalDeviceConsumer(final LogicalDevice logicalDeviceConsumerx) {
    final LogicalDeviceBaseDAO logicalDeviceConsumer = (LogicalDeviceBaseDAO) logicalDeviceConsumerx;
    // A new consumer is persisted first only when all five conditions hold: a transaction is
    // active, the consumer is non-null, it is not deleted, this object is persistent and the
    // consumer is still transient. Example: a persistent assignment given a freshly built device
    // inside a transaction persists that device; null or an already-persistent device is only
    // assigned to the field.
    if (isTransactionActive() && logicalDeviceConsumer != null && !logicalDeviceConsumer.isDeleted() && this.isPersistent() && logicalDeviceConsumer.isTransient()) {
      getPersistenceManager().persist(logicalDeviceConsumer);
    }

    this.logicalDeviceConsumer = logicalDeviceConsumer;
  }

  @Override
  public void postLoad() {
    // A loaded row with no entity class gets this class's discriminator name before the base
    // handling runs.
    if (getEntityClass() == null) {
      setEntityClass("IPAddressAssignmentToLogicalDeviceDAO");
    }

    super.postLoad();
  }

  @Override
  public void preRemove() {
    // The base removal handling runs first, and the consumer link is cleared afterwards.
    super.preRemove();
    // Clear relationships here
    setLogicalDeviceConsumer(null);
  }

  @Override
  public void prePersist() {
    super.prePersist();
  }

  @Override
  public void preUpdate() {
    super.preUpdate();
  }

  @Override
  protected void populateAttributes() {
    super.populateAttributes();

  }

  @Override
  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    // The name is filled in before the base insert handling so that code can read it, then forced
    // again afterwards so any value the base set is overwritten.
    if (getEntityClass() == null) {
      setEntityClass("IPAddressAssignmentToLogicalDeviceDAO");
    }
    super.aboutToInsert(event);
    entityClass = "IPAddressAssignmentToLogicalDeviceDAO";
  }

  @Override
  public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  @Override
  public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);
  }

  @Override
  public void preDelete(DescriptorEvent event) {
    super.preDelete(event);
  }

  @Override
  public void postDelete(DescriptorEvent event) {
    super.postDelete(event);
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    super.postMerge(event);
  }

  @Override
  public void postBuild(DescriptorEvent event) {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
  }

  /**
   * Guards toString against re-entry on the same object while a full description is being built.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // On first entry the flag is set and the full form is built; a re-entrant call on the same
    // object takes the else branch, returns only the class name and oid, and resets the flag.
    if (inToString == false) {
      inToString = true;
      // The five letters after "!PTDND!=" stand for persistent, transactional, detached, new and
      // deleted, in that order. Example: a persistent, new object that is not transactional,
      // detached or deleted prints TFFTF.
      char c1 = (this.isPersistent()) ? 'T' : 'F';
      char c2 = (this.isTransactional()) ? 'T' : 'F';
      char c3 = (this.isDetached()) ? 'T' : 'F';
      char c4 = (this.isNew()) ? 'T' : 'F';
      char c5 = (this.isDeleted()) ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      builder.append(" !PTDND!=");
      builder.append(c1);
      builder.append(c2);
      builder.append(c3);
      builder.append(c4);
      builder.append(c5);

      // A deleted object prints only " DELETED" and skips the entity version and the detail
      // fields.
      if (!this.isDeleted()) {
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
          
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
      } else {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
     }
      
    } else {
      inToString = false;
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      builder.append(" ]");
      return builder.toString();
    }
  }

  @Override
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    
    return builder.toString();
  }

  @Override
  public void setConsumer(final Persistent obj) {
    // The argument must be a LogicalDevice, or this cast throws ClassCastException.
    setLogicalDeviceConsumer((LogicalDevice) obj);
  }

  @Override
  public LogicalDevice getConsumer() {
    return getLogicalDeviceConsumer();
  }

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(final boolean flag) {
    keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

  @Override
  public Set<IPAddressAssignmentToLogicalDeviceVersion> getVersions() {
    // A null versions field is replaced by an empty PomsHashSet with no backing set, so this
    // method never returns null.
    if (versions == null) {
      versions = new PomsHashSet<IPAddressAssignmentToLogicalDeviceVersion>(null, this ,//
            "versions",//
            IPAddressAssignmentToLogicalDevice.class, //
            IPAddressAssignmentToLogicalDeviceVersionDAO.class,//
            "masterVersion", //
            false, //
            true);
    }

    // useWrapper is inherited; when versions is a plain set rather than a PomsHashSet, callers get
    // the cached wrapper instead of the raw set.
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null) {
          versionsWrapper = new PomsHashSet<IPAddressAssignmentToLogicalDeviceVersion>(versions, this ,//
              "versions",//
              IPAddressAssignmentToLogicalDevice.class, //
              IPAddressAssignmentToLogicalDeviceVersionDAO.class,//
              "masterVersion", //
              false, //
              true);
      } else if (versions != versionsWrapper.getProxy()) {
          // If versions was replaced by a different set instance, the existing wrapper is
          // re-pointed at it rather than built again.
          versionsWrapper.setProxy(versions);
      }

      return versionsWrapper;
    }

    return versions;
  }

  public void setVersions(
      HashSet<IPAddressAssignmentToLogicalDeviceVersion> versions) {
    // The current set is emptied, and then each element of the argument is linked through
    // setMasterVersion(this), which adds it back to this object's set. The loop walks a copy
    // because setMasterVersion may remove an element from its old master's set, and that set may
    // be the argument itself. Passing the current set does nothing.
    final Set<IPAddressAssignmentToLogicalDeviceVersion> current = getVersions();
    if (current != versions) {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        for (final IPAddressAssignmentToLogicalDeviceVersion element : new ArrayList<IPAddressAssignmentToLogicalDeviceVersion>(versions)) {
          ((IPAddressAssignmentToLogicalDeviceVersionDAO) element).setMasterVersion(this);
        }
      }
    }
  }

  @Override
  public IPAddressAssignmentToLogicalDeviceVersionDAO makeVersionObject() {
    // Returns a new, empty version object; nothing is copied into it here.
    return new IPAddressAssignmentToLogicalDeviceVersionDAO();
  }

  public void clearRelationships() {
    clearRelationships(true);
  }
  
  public void clearRelationships(boolean clearRelsForSuperClass) {
    // Only the logical device consumer is cleared, whatever value the flag has.
    setLogicalDeviceConsumer(null);
  }
}
