/*
 * Persists an IP subnet assignment whose consumer is a service network, sharing the
 * IPSubnetAssignment table with its sibling assignment types and told apart by the discriminator
 * value. The entity holds a lazy one-to-one link to the consuming ServiceNetworkDAO and a
 * privately owned set of version records that point back through masterVersion. Most lifecycle and
 * descriptor callbacks only delegate to the superclass. postLoad and aboutToInsert make sure
 * entityClass carries the discriminator name, and preRemove and clearRelationships drop the
 * consumer link. The history and visibility settings are static, so one value applies to every
 * instance.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetworkVersion;
import oracle.communications.inventory.api.entity.ServiceNetwork;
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
@Entity(name = "IPSubnetAssignmentToServiceNetworkBase")
@Table(name = "IPSubnetAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPSubnetAssignmentToServiceNetworkDAO")
public abstract class IPSubnetAssignmentToServiceNetworkBaseDAO
extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToServiceNetwork
{
  /**
   * Class-wide setting, true by default; a change through setKeepHistory affects all instances at
   * once.
   */
  private static boolean keepHistory = true;
  /**
   * Class-wide visibility, HIDE unless setVisibility changes it for every instance.
   */
  protected static BusinessInteractionItemVisibility visibility =
    BusinessInteractionItemVisibility.HIDE;

  @Deprecated public boolean isPopulated(String attributeName) {
    return isDirty(attributeName);
  }

  /**
   * A detached object always reports clean here, without consulting change tracking; otherwise the
   * check is delegated to the two-argument isDirty.
   */
  public boolean isDirty(String attributeName) {
    if (isDetached()) {
      return false;
    }
    return isDirty(this, attributeName);
  }

  @Deprecated public void unpopulate(String attributeName) {
  }

  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(IPSubnetAssignmentToServiceNetworkBaseDAO p_obj) {
    copyTo(p_obj, false);
  }

  /**
   * Returns early on a null target, or when only changes are wanted and nothing is dirty. The
   * superclass copies the inherited state, then the target's extended attributes are replaced
   * wholesale, so entries held only by the target are lost, in dirty-only mode too.
   */
  public void copyTo(IPSubnetAssignmentToServiceNetworkBaseDAO p_obj, boolean p_dirty_only) {
    if (p_obj == null) {
      return;
    }

    if(p_dirty_only && !(isDirty())) {
      return;
    }

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if(p_dirty_only) {
      dirtySet = getDirtyAttributeNames(this);
      for(String dirtyAttr : dirtySet) {
        dirtyMap.put(dirtyAttr, dirtyAttr);
      }
    }

    super.copyTo(p_obj, p_dirty_only);
    p_obj.getExtendedAttributes().clear();
    p_obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(IPSubnetAssignmentToServiceNetwork p_iface) {
    if (p_iface == null) {
      return;
    }
    // A caller passing an implementation not derived from this DAO gets a ClassCastException here.
    IPSubnetAssignmentToServiceNetworkBaseDAO p_obj = (IPSubnetAssignmentToServiceNetworkBaseDAO) p_iface;

    super.copyPrimitiveTypesTo(p_obj);
  }

  public void copyFKRelationsTo(IPSubnetAssignmentToServiceNetwork p_iface) {
  }

  public Class getEntityType() {
    return IPSubnetAssignmentToServiceNetwork.class;
  }

  public void makeTransient() {
  }

  /**
   * Merge and persist cascade to the network through column SERVICENETWORKCONSUMER, but removal
   * does not, so the network outlives the assignment.
   */
  @OneToOne(cascade={ CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="SERVICENETWORKCONSUMER")
  private ServiceNetworkDAO serviceNetworkConsumer;

  public ServiceNetwork getServiceNetworkConsumer() {
    return serviceNetworkConsumer;
  }
  /**
   * A new network is persisted first only when all five tests hold. For example, attaching a
   * freshly built network to a stored assignment inside a transaction persists it, while outside a
   * transaction the field is simply set.
   */
  public void setServiceNetworkConsumer(ServiceNetwork serviceNetwork) {
    ServiceNetworkDAO p_serviceNetwork = (ServiceNetworkDAO) serviceNetwork;

    if (isTransactionActive() && (p_serviceNetwork != null) && (!p_serviceNetwork.isDeleted()) && isPersistent() && p_serviceNetwork.isTransient())
    {
      getPersistenceManager().persist(p_serviceNetwork);
    }
    serviceNetworkConsumer = p_serviceNetwork;
  }

  /**
   * Rows read without an entity class get the discriminator name before the superclass post-load
   * logic runs.
   */
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("IPSubnetAssignmentToServiceNetworkDAO");
    }
    super.postLoad();
  }

   public void preRemove() {
    super.preRemove();
    // Runs after the superclass step, so the removed assignment no longer references its consumer
    // network.
    this.setServiceNetworkConsumer(null);
  }
   public void prePersist() {
    super.prePersist();
  }
   public void preUpdate() {
    super.preUpdate();
  }
  protected void populateAttributes() {
    super.populateAttributes();
  }
   public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }
   public void aboutToInsert(DescriptorEvent event) {
    // Set before the superclass call so that call sees a non-null entity class.
    if (getEntityClass() == null) {
      setEntityClass("IPSubnetAssignmentToServiceNetworkDAO");
    }
    super.aboutToInsert(event);
    // Assigned again after the superclass call, so the inserted row carries this name whatever
    // that call left in the field.
    entityClass = "IPSubnetAssignmentToServiceNetworkDAO";
  }
   public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
  }
   public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
  }
   public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
   public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);
  }
   public void preDelete(DescriptorEvent event) {
    super.preDelete(event);
  }
   public void postDelete(DescriptorEvent event) {
    super.postDelete(event);
  }
   public void postMerge(DescriptorEvent event) {
    super.postMerge(event);
  }
   public void postBuild(DescriptorEvent event) {
    super.postBuild(event);
  }
   public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
  }
  // Guards against endless recursion when related objects print this one
  @Transient private boolean inToString = false;
  /**
   * The flag detects a nested call made while this object is being printed. The nested call
   * returns only class and oid and resets the flag. The five letters after PTDND follow the order
   * persistent, transactional, detached, new, deleted.
   */
  @Override
  public String toString() {
    if (inToString) {
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    inToString = true;
    char p = isPersistent() ? 'T' : 'F';
    char t = isTransactional() ? 'T' : 'F';
    char d = isDetached() ? 'T' : 'F';
    char n = isNew() ? 'T' : 'F';
    char dd = isDeleted() ? 'T' : 'F';

    StringBuilder sb = new StringBuilder();
    sb.append("[");
    sb.append(" ");
    sb.append(getClass().getSimpleName());
    sb.append(" oid=");
    sb.append(getOid());
    sb.append(" !PTDND!=");
    sb.append(p);
    sb.append(t);
    sb.append(d);
    sb.append(n);
    sb.append(dd);
    // A deleted object is printed with its flags only, without entityVersion or field details.
    if (isDeleted()) {
      sb.append(" DELETED ]");
      inToString = false;
      return sb.toString();
    }

    sb.append(" entityVersion=");
    sb.append(getEntityVersion());

    getToString(sb);

    sb.append(" ]");
    inToString = false;
    return sb.toString();
  }
  /**
   * Appends the superclass details to the shared builder and returns everything built so far.
   */
  protected String getToString(StringBuilder sb) {
    super.getToString(sb);
    return sb.toString();
  }

  /**
   * Goes through the typed setter, so the persist-on-attach rule applies. A consumer that is not a
   * ServiceNetwork throws ClassCastException.
   */
  public void setConsumer(Persistent consumer) {
    this.setServiceNetworkConsumer((ServiceNetwork)consumer);
  }

  public ServiceNetwork getConsumer() {
    return (this.getServiceNetworkConsumer());
  }

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(boolean historyFlag) {
    keepHistory = historyFlag;
  }

  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }
  /**
   * The owning side is masterVersion on the version entity. With PrivateOwned and the REMOVE
   * cascade, a version dropped from this set is deleted, and deleting the assignment deletes all
   * its versions.
   */
  @OneToMany( cascade={
      CascadeType.MERGE, CascadeType.PERSIST,
      CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=IPSubnetAssignmentToServiceNetworkVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned
 protected Set<IPSubnetAssignmentToServiceNetworkVersion> versions;

  @Transient
  private PomsHashSet<IPSubnetAssignmentToServiceNetworkVersion> versionsWrapper = null;

   /**
    * Creates an empty tracking set on first use. When useWrapper is on and the field holds a plain
    * set, for example one filled by the provider, a single reused wrapper is returned and
    * re-pointed whenever the field's instance changes.
    */
   public Set<IPSubnetAssignmentToServiceNetworkVersion> getVersions() {
    if (versions == null) {
      versions = new PomsHashSet<IPSubnetAssignmentToServiceNetworkVersion>(null, this, "versions", IPSubnetAssignmentToServiceNetwork.class, IPSubnetAssignmentToServiceNetworkVersionDAO.class, "masterVersion", false, true);
    }

    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet<IPSubnetAssignmentToServiceNetworkVersion>(versions, this, "versions", IPSubnetAssignmentToServiceNetwork.class, IPSubnetAssignmentToServiceNetworkVersionDAO.class, "masterVersion", false, true);
      } else if (versions != versionsWrapper.getProxy()) {
        versionsWrapper.setProxy(versions);
      }

      return versionsWrapper;
    }
    return versions;
  }
  /**
   * Passing the set already in use does nothing. Otherwise the current set is cleared and the
   * field is not replaced; each new element is linked through setMasterVersion instead. The loop
   * runs over a copy, so changes to the given set during linking do not disturb it.
   */
  public void setVersions(HashSet<IPSubnetAssignmentToServiceNetworkVersion> versions)
  {
    Set<IPSubnetAssignmentToServiceNetworkVersion> currentChild = getVersions();
    if (currentChild != versions) {
      if (currentChild != null) {
        currentChild.clear();
      }
      if (versions != null) {
        for (IPSubnetAssignmentToServiceNetworkVersion child : new ArrayList<IPSubnetAssignmentToServiceNetworkVersion>(versions)) {
          ((IPSubnetAssignmentToServiceNetworkVersionDAO)child).setMasterVersion(this);
        }
      }
    }
  }

  /**
   * The new version is not linked to this master; the caller must set masterVersion before it
   * belongs to the set.
   */
  public IPSubnetAssignmentToServiceNetworkVersionDAO makeVersionObject() {
    IPSubnetAssignmentToServiceNetworkVersionDAO obj = new IPSubnetAssignmentToServiceNetworkVersionDAO();

    return obj;
  }
  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Clears the consumer through the setter, which with a null argument only resets the field.
   */
  public void clearRelationships(boolean clearRelsForSuperClass)
  {
    this.setServiceNetworkConsumer(null);

  }
}
