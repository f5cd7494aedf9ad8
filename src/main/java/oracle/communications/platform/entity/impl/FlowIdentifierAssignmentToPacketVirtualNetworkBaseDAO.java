/*
 * Abstract single-table base entity for assigning a flow identifier to a packet virtual network.
 * It owns a lazily loaded, private-owned set of version rows joined by their masterVersion field,
 * and a one-to-one consumer PacketVirtualNetworkDAO that setConsumer and getConsumer expose.
 * Copying to another instance delegates field copying to the superclass, then replaces the
 * target's extended attributes wholesale. Most lifecycle callbacks pass straight through; postLoad
 * and aboutToInsert fill the entityClass value. The static keepHistory and visibility settings are
 * shared by every instance of the class.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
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
 * This class represents an assignment of a flow identifier to a packet virtual network.
 */

@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToPacketVirtualNetworkBase")
@Table(name = "FlowIdentifierAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "FlowIdentifierAssignmentToPacketVirtualNetworkDAO")
abstract public class FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO extends FlowIdentifierAssignmentDAO
    implements FlowIdentifierAssignmentToPacketVirtualNetwork {

  /**
   * Static, so one value holds for all instances. It starts true until setKeepHistory changes it.
   */
  private static boolean keepHistory = true;
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /**
   * Because of the REMOVE cascade, deleting the master deletes its versions. Because of
   * PrivateOwned, a version dropped from this set is also deleted by EclipseLink.
   */
  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO.class, mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> versions;

  @Transient
  private PomsHashSet<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> versionsWrapper = null;

  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "PACKETVIRTUALNETWORKCONSUMER")
  private PacketVirtualNetworkDAO packetVirtualNetworkConsumer;

  /**
   * @deprecated This method has been deprecated.
   * @see #isDirty(String fieldName)
   */
  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName) {
    // A detached object always reports not dirty, whatever field name is asked.
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  
  /**
   * @deprecated This method has been deprecated.
   */
  @Override
  @Deprecated
  public void unpopulate(String fieldName) {

  }

  @Override
  public Identifier makeIdentifier() {
    // The identifier is built from this object with a null second argument.
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copy values from this object to the provided obj.
   * 
   * @param obj
   * @param dirtyFieldOnly
   *          if true, nothing is copied unless this object is dirty, otherwise copy all fields.
   */
  public void copyTo(FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO obj, boolean dirtyFieldOnly) {

    if (obj == null) {
      return;
    }

    // With dirtyFieldOnly, a clean object copies nothing. For a dirty one the superclass copy gets
    // the same flag, so only dirty fields are copied.
    if (dirtyFieldOnly && !isDirty()) {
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

    super.copyTo(obj, dirtyFieldOnly);
    // Copy extended attributes
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * Copy primitive values from this object to the provided obj.
   * 
   * @param target
   */
  public void copyPrimitiveTypesTo(FlowIdentifierAssignmentToPacketVirtualNetwork target) {
    if (target == null) {
      return;
    }
    // The target must be a FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO, or the cast
    // throws.
    FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO obj = (FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO) target;
    super.copyPrimitiveTypesTo(obj);
  }

  /**
   * Copy foreign key relations from this object to the provided obj.
   * 
   * @param target
   */
  public void copyFKRelationsTo(FlowIdentifierAssignmentToPacketVirtualNetwork target) {
  }

  @Override
  public Class getEntityType() {
    return FlowIdentifierAssignmentToPacketVirtualNetwork.class;
  }

  @Override
  public void makeTransient() {
  }

  @Override
  public PacketVirtualNetwork getPacketVirtualNetworkConsumer() {
    return this.packetVirtualNetworkConsumer;
  }

  @Override
  public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetwork) {
    PacketVirtualNetworkDAO packetVirtualNetworkConsumer = (PacketVirtualNetworkDAO) packetVirtualNetwork;
    // The consumer is persisted first only when all hold: a transaction is active, the consumer is
    // non-null, not deleted and still transient, and this object is persistent. Otherwise the
    // reference is simply stored, so null clears the link without touching the persistence
    // manager.
    if (isTransactionActive() && packetVirtualNetworkConsumer != null && !packetVirtualNetworkConsumer.isDeleted() && isPersistent() && packetVirtualNetworkConsumer.isTransient()) {
      getPersistenceManager().persist(packetVirtualNetworkConsumer);
    }
    this.packetVirtualNetworkConsumer = packetVirtualNetworkConsumer;
  }

  @Override
  public void postLoad() {

    if (getEntityClass() == null) {
      setEntityClass("FlowIdentifierAssignmentToPacketVirtualNetworkDAO");
    }

    super.postLoad();

  }

  @Override
  public void preRemove() {
    // Here the base removal runs first and the consumer is cleared afterwards.
    super.preRemove();

    setPacketVirtualNetworkConsumer(null);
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
    // entityClass is filled before super.aboutToInsert so the base sees a value, then forced again
    // afterwards so this class's value is what gets inserted.
    if (getEntityClass() == null) {
      setEntityClass("FlowIdentifierAssignmentToPacketVirtualNetworkDAO");
    }
    super.aboutToInsert(event);

    entityClass = "FlowIdentifierAssignmentToPacketVirtualNetworkDAO";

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

  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {

    // Guards against re-entry. The outer call sets the flag; if building the text leads back into
    // toString on this object, the nested call clears the flag and returns only the class name and
    // oid instead of recursing.
    if (!inToString) {
      inToString = true;
    } else {
      inToString = false;
      return ("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
    }

    // The five flags follow the !PTDND! label: persistent, transactional, detached, new, deleted.
    // For example, a persistent, transactional row that is not detached, new or deleted prints
    // TTFFF.
    char p = isPersistent() ? 'T' : 'F';
    char t = isTransactional() ? 'T' : 'F';
    char d = isDetached() ? 'T' : 'F';
    char n = isNew() ? 'T' : 'F';
    char dd = isDeleted() ? 'T' : 'F';

    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ");
    builder.append(this.getClass().getSimpleName());
    builder.append(" oid=");
    builder.append(getOid());
    builder.append(" !PTDND!=");
    builder.append(p);
    builder.append(t);
    builder.append(d);
    builder.append(n);
    builder.append(dd);
    // Make sure we dont cause a serious recursion if this object is deleted or
    // being deleted.
    if (isDeleted()) {
      builder.append(" DELETED ]");
      inToString = false;
      return builder.toString();
    }
    builder.append(" entityVersion=");
    builder.append(getEntityVersion());

    getToString(builder);

    builder.append(" ]");

    inToString = false;

    return builder.toString();
  }

  @Override
  protected String getToString(StringBuilder builder) {
    // Subclass text is appended through the superclass; the returned string is simply the
    // builder's current content.
    super.getToString(builder);
    return builder.toString();
  }

  @Override
  public void setConsumer(Persistent obj) {
    // The argument must be a PacketVirtualNetwork, and it goes through the setter, so the same
    // persist-on-link rule applies.
    setPacketVirtualNetworkConsumer((PacketVirtualNetwork) obj);
  }

  /**
   * Get the business interaction item consumer.
   */
  @Override
  public PacketVirtualNetwork getConsumer() {
    return getPacketVirtualNetworkConsumer();
  }

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(boolean flag) {
    // We use keepHistory = true unless it is explicitly set false.
    keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    // Static, so changing it affects every instance at once.
    FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO.visibility = displayLevel;
  }

  @Override
  public Set<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> getVersions() {
    // A null field gets a fresh PomsHashSet. When useWrapper is off, or the field already holds a
    // PomsHashSet, it is returned as is. Otherwise one cached wrapper is reused and repointed with
    // setProxy whenever the field holds a different collection, such as after a reload.
    if (versions == null) {
      versions = new PomsHashSet<FlowIdentifierAssignmentToPacketVirtualNetworkVersion>(null, this, "versions", FlowIdentifierAssignmentToPacketVirtualNetwork.class,
          FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO.class, "masterVersion", false, true);
    }
    if (!useWrapper || versions instanceof PomsHashSet) {
      return versions;
    }
    if (versionsWrapper == null) {
      versionsWrapper = new PomsHashSet<FlowIdentifierAssignmentToPacketVirtualNetworkVersion>(versions, this, "versions", FlowIdentifierAssignmentToPacketVirtualNetwork.class,
          FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO.class, "masterVersion", false, true);
    } else {
      if (versions != versionsWrapper.getProxy()) {
        versionsWrapper.setProxy(versions);
      }
    }
    return versionsWrapper;
  }

  public void setVersions(HashSet<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> versions) {
    // Passing the set this object already returns is a no-op. Otherwise the current set is
    // emptied, and each new element links itself through its own setMasterVersion rather than
    // being added here directly.
    Set<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> current = getVersions();

    if (current == versions) {
      return;
    }

    if (current != null) {
      current.clear();
    }

    if (versions != null) {
      // Iterates a snapshot ArrayList, so the argument set can change during the loop without
      // breaking iteration. Each element must be a
      // FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO, or the cast throws.
      for (FlowIdentifierAssignmentToPacketVirtualNetworkVersion _versionsElement : new ArrayList<FlowIdentifierAssignmentToPacketVirtualNetworkVersion>(versions)) {
        ((FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO) _versionsElement).setMasterVersion(this);
      }
    }
  }

  @Override
  public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO makeVersionObject() {
    // Returns a new, empty version object not yet linked to this master; the caller sets
    // masterVersion.
    return new FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO();
  }

  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Clears outgoing relationships
   * 
   * @param clearRelsForSuperClass
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    // The consumer is the only relation cleared here. Going through the setter with null skips the
    // persist step.
    this.setPacketVirtualNetworkConsumer(null);

  }
}
