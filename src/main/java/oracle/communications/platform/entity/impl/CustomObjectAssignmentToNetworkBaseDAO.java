/*
 * Serves as the abstract single-table base entity for assignments of a custom object to a network,
 * stored in CustomObjectAssignment. It holds the network consumer link and the set of version
 * rows, which are privately owned. Reads and writes of that set go through a lazily built
 * PomsHashSet that ties it to the masterVersion back-reference. Dirty checks, copying and the
 * lifecycle callbacks delegate to CustomObjectAssignmentDAO. toString reports persistence flags
 * and is guarded against re-entry. keepHistory and visibility are static, so they are shared by
 * every instance of every subclass.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetworkVersion;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToNetworkBase")
@Table(name = "CustomObjectAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("CustomObjectAssignmentToNetworkDAO")
public abstract class CustomObjectAssignmentToNetworkBaseDAO extends
    CustomObjectAssignmentDAO implements CustomObjectAssignmentToNetwork {

  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Same answer as isDirty for the same field.
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName) {
    // A detached object always reports clean, whatever has changed on it.
    if(this.isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(CustomObjectAssignmentToNetworkBaseDAO obj) {
    copyTo(obj, false);
  }

  /**
   * When dirtyFieldOnly is true and nothing is dirty, it returns before copying anything.
   */
  public void copyTo(CustomObjectAssignmentToNetworkBaseDAO obj,
      boolean dirtyFieldOnly) {
    if (obj == null)
      return;
    
    if (dirtyFieldOnly && !isDirty())
      return;

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);

      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }

    }
    // Extended attributes are replaced wholesale, whether or not dirtyFieldOnly is set. A target
    // holding {a, b} copied from a source holding {b, c} ends with exactly {b, c}.
    super.copyTo(obj, dirtyFieldOnly);
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(
      oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork target) {
    if (target == null)
      return;
    // Throws ClassCastException if the target is not a CustomObjectAssignmentToNetworkBaseDAO.
    CustomObjectAssignmentToNetworkBaseDAO obj = (CustomObjectAssignmentToNetworkBaseDAO) target;
    super.copyPrimitiveTypesTo(obj);

  }

  public void copyFKRelationsTo(
      oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork target) {

  }

  @Override
  public Class getEntityType() {
    return oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork.class;
  }

  @Override
  public void makeTransient() {
  }

  @OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
      javax.persistence.CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn(name = "NETWORKCONSUMER")
  private NetworkBaseDAO networkConsumer;

  @Override
  public oracle.communications.inventory.api.entity.Network getNetworkConsumer() {
    return networkConsumer;
  }

  @Override
  public void setNetworkConsumer(
      oracle.communications.inventory.api.entity.Network networkConsumer) {
    NetworkBaseDAO dao = (NetworkBaseDAO) networkConsumer;
    // The consumer is persisted first only when all of these hold: a transaction is active, the
    // network is non-null and not deleted, this assignment is persistent, and the network is still
    // transient. Example: a new network set on a stored assignment inside a transaction is
    // persisted before it is linked. Otherwise the reference is only assigned.
    if (isTransactionActive() && dao != null && !dao.isDeleted()
        && isPersistent() && dao.isTransient())
      getPersistenceManager().persist(dao);
    this.networkConsumer = dao;
  }

  @Override
  public void postLoad() {
    if (getEntityClass() == null)
      setEntityClass("CustomObjectAssignmentToNetworkDAO");
    super.postLoad();
  }

  /**
   * The version rows own the join column through masterVersion. REMOVE and PrivateOwned mean the
   * versions are deleted along with this master.
   */
  @OneToMany(cascade = { javax.persistence.CascadeType.MERGE,
      javax.persistence.CascadeType.PERSIST,
      javax.persistence.CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = CustomObjectAssignmentToNetworkVersionDAO.class, mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<CustomObjectAssignmentToNetworkVersion> versions;
  @Transient
  private PomsHashSet<CustomObjectAssignmentToNetworkVersion> versionsWrapper = null;

  @Override
  public void preRemove() {
    // The base-class removal runs first, then the consumer link is cleared.
    super.preRemove();
    setNetworkConsumer(null);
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
    // entityClass is defaulted before the base insert logic runs and forced again afterwards, so
    // the inserted row always carries this discriminator name.
    if (getEntityClass() == null)
      setEntityClass("CustomObjectAssignmentToNetworkDAO");
    super.aboutToInsert(event);
    entityClass = "CustomObjectAssignmentToNetworkDAO";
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

    // The inToString flag stops recursion. If building the text leads back to toString on this
    // same object, the nested call returns only the short class-and-oid form.
    if (!inToString) {
      inToString = true;
      // The five flags are printed in the order persistent, transactional, detached, new, deleted.
      // For example, a stored object that is in a transaction and neither detached, new nor
      // deleted prints TTFFF.
      char persistentFlag = isPersistent() ? 'T' : 'F';
      char transactionalFlag = isTransactional() ? 'T' : 'F';
      char detachedFlag = isDetached() ? 'T' : 'F';
      char newFlag = isNew() ? 'T' : 'F';
      char deletedFlag = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);

      // For deleted objects the output stops after the flags, so entityVersion and the subclass
      // fields are not read.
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
    inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";

  }

  @Override
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    return builder.toString();
  }

  @Override
  public void setConsumer(Persistent obj) {
    // Generic consumer accessor. It casts to Network and goes through setNetworkConsumer, so it
    // has the same persist-on-assign behaviour.
    setNetworkConsumer((oracle.communications.inventory.api.entity.Network) obj);
  }

  @Override
  public oracle.communications.inventory.api.entity.Network getConsumer() {
    return getNetworkConsumer();
  }

  /**
   * Static, so a change made through setKeepHistory affects all instances.
   */
  private static boolean keepHistory = true;

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }

  /**
   * Static setting shared by all instances, starting at HIDE until setVisibility changes it.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  public static void setVisibility(
      BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

  /**
   * Get the versions that are revisions of ourselves.
   * 
   * @return Set Returns revisions of the entity.
   */
  @Override
  public Set<CustomObjectAssignmentToNetworkVersion> getVersions() {
    // Built on first access as a PomsHashSet tied to this owner, the "versions" field and the
    // masterVersion back-reference.
    if (versions == null) {
      versions = new PomsHashSet<CustomObjectAssignmentToNetworkVersion>(null,
          this, "versions",
          CustomObjectAssignmentToNetwork.class,
          CustomObjectAssignmentToNetworkVersionDAO.class, "masterVersion",
          false, true);
    }
    // When useWrapper is set and the stored set is some other Set, it is served through one cached
    // PomsHashSet. If the stored set has since been replaced, the wrapper is pointed at the new
    // one with setProxy instead of being rebuilt.
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null)
        versionsWrapper = new PomsHashSet<CustomObjectAssignmentToNetworkVersion>(
            versions,
            this, "versions",
            CustomObjectAssignmentToNetwork.class,
            CustomObjectAssignmentToNetworkVersionDAO.class, "masterVersion",
            false, true);
      else if (versions != versionsWrapper.getProxy())
        versionsWrapper.setProxy(versions);
      return versionsWrapper;
    } else
      return versions;
  }

  /**
   * Set the versions that are revisions of ourselves.
   * 
   * @param versions The versions to set.
   */
  public void setVersions(HashSet<CustomObjectAssignmentToNetworkVersion> versions) {
    // Passing the set already in use does nothing. Otherwise the current members are cleared, then
    // each new element is attached through its setMasterVersion(this) and is not added here
    // directly.
    java.util.Set<CustomObjectAssignmentToNetworkVersion> current = getVersions();
    if (current != versions) {
      if (current != null) {
        current.clear();
      }
      // now add the new versions to us
      if (versions != null) {
        // The loop walks a copy, so it is not disturbed if setMasterVersion changes the passed set
        // while it runs.
        for (CustomObjectAssignmentToNetworkVersion element : new ArrayList<CustomObjectAssignmentToNetworkVersion>(versions)) {
          ((CustomObjectAssignmentToNetworkVersionDAO) element).setMasterVersion(this);
        }
      }
    }
  }

  /**
   * Make a new instance of the version object appropriate to this master
   * object
   */
  @Override
  public CustomObjectAssignmentToNetworkVersionDAO makeVersionObject() {
    // The new version has no master yet. The caller links it with setMasterVersion.
    return new CustomObjectAssignmentToNetworkVersionDAO();
  }
  
  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Clears only the network consumer link, through setNetworkConsumer.
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    setNetworkConsumer(null);
  }

}
