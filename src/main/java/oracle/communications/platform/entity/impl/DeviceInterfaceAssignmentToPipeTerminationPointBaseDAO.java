/*
 * Abstract single-table base entity that assigns a device interface to a pipe termination point.
 * It holds the virtual-termination flag, the consumer termination point and the set of version
 * rows that point back through masterVersion. The copy methods move the flag and inherited fields
 * to another instance, either in full or only for dirty attributes. The consumer setter persists a
 * still-transient consumer when a transaction is active. Most persistence callbacks delegate to
 * the superclass, and postLoad and aboutToInsert make sure entityClass holds this class's
 * discriminator name. keepHistory and visibility are static, so a change to either applies to
 * every instance.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
@Entity(name = "DeviceInterfaceAssignmentToPipeTerminationPointBase")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("DeviceInterfaceAssignmentToPipeTerminationPointDAO")
public abstract class DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO
  extends DeviceInterfaceAssignmentDAO
  implements DeviceInterfaceAssignmentToPipeTerminationPoint
{
  private boolean isVirtualTermination;
  /**
   * Static and changeable through setKeepHistory, so one call changes the setting for all
   * instances; it defaults to true.
   */
  private static boolean keepHistory = true;
  /**
   * Also class-wide, defaulting to HIDE until setVisibility changes it.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
  /**
   * Version rows are found through their masterVersion column. With REMOVE cascade and private
   * ownership, removing this entity removes its versions, and a version dropped from the set is
   * deleted as an orphan.
   */
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned
  protected Set<DeviceInterfaceAssignmentToPipeTerminationPointVersion> versions;
  /**
   * Not mapped. getVersions builds it lazily to wrap the mapped set when useWrapper is on and the
   * set is not already a PomsHashSet.
   */
  @Transient
  private PomsHashSet<DeviceInterfaceAssignmentToPipeTerminationPointVersion> versionsWrapper = null;
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="PIPETERMINATIONPOINTCONSUMER")
  private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;
  
  /**
   * Kept only as an alias of isDirty.
   */
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }
  
  /**
   * A detached instance always reports clean; otherwise the check goes to the inherited
   * two-argument isDirty.
   */
  public boolean isDirty(String fieldName)
  {
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }
  
  /**
   * Ignores its argument and changes nothing.
   */
  @Deprecated
  public void unpopulate(String fieldName) {}
  
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }
  
  public void copyTo(DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO obj)
  {
    copyTo(obj, false);
  }
  
  public void copyTo(DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null) {
      return;
    }
    // With dirtyFieldOnly, nothing is copied when no field is dirty. Otherwise isVirtualTermination
    // and the fields copied by super.copyTo, which gets the same flag, depend on the dirty names.
    // The extended attributes are copied in full either way.
    if ((dirtyFieldOnly) && (!isDirty())) {
      return;
    }
    Set<String> dirtySet = null;
    // Dirty names are stored as map keys so each single-field check is a lookup. For example, if
    // isVirtualTermination is among the dirty names, the flag is copied; if only other names are
    // dirty, obj keeps its own flag.
    HashMap<String, String> dirtyMap = new HashMap();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    super.copyTo(obj, dirtyFieldOnly);
    if ((!dirtyFieldOnly) || ((dirtyFieldOnly) && (dirtyMap.get("isVirtualTermination") != null))) {
      obj.setIsVirtualTermination(getIsVirtualTermination());
    }
    // Clearing before putAll makes obj's extended attributes an exact copy, which drops keys that
    // only obj had.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  /**
   * Copies the inherited primitive fields and then the flag; no relationships are copied, and
   * copyFKRelationsTo does nothing. The target must be this base type or the cast throws, and a
   * null target is ignored.
   */
  public void copyPrimitiveTypesTo(DeviceInterfaceAssignmentToPipeTerminationPoint target)
  {
    if (target == null) {
      return;
    }
    DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO obj = (DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO)target;
    
    super.copyPrimitiveTypesTo(obj);
    
    obj.setIsVirtualTermination(getIsVirtualTermination());
  }
  
  public void copyFKRelationsTo(DeviceInterfaceAssignmentToPipeTerminationPoint target) {}
  
  /**
   * Reports the public interface rather than the concrete DAO class.
   */
  public Class getEntityType()
  {
    return DeviceInterfaceAssignmentToPipeTerminationPoint.class;
  }
  
  public void makeTransient() {}
  
  public boolean getIsVirtualTermination()
  {
    return this.isVirtualTermination;
  }
  
  public void setIsVirtualTermination(boolean isVirtualTermination)
  {
    this.isVirtualTermination = isVirtualTermination;
  }
  
  public PipeTerminationPoint getPipeTerminationPointConsumer()
  {
    return this.pipeTerminationPointConsumer;
  }
  
  /**
   * A consumer that is still transient is persisted first when a transaction is active, this
   * entity is already persistent and the consumer is not deleted, so the one-to-one reference
   * points to a managed object. The field is then assigned in every case, and null clears it.
   */
  public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumerx)
  {
    PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (PipeTerminationPointBaseDAO)pipeTerminationPointConsumerx;
    if ((isTransactionActive()) && (pipeTerminationPointConsumer != null) && (!pipeTerminationPointConsumer.isDeleted()) && (isPersistent()) && (pipeTerminationPointConsumer.isTransient())) {
      getPersistenceManager().persist(pipeTerminationPointConsumer);
    }
    this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
  }
  
  public void postLoad()
  {
    if (getEntityClass() == null) {
      setEntityClass("DeviceInterfaceAssignmentToPipeTerminationPointDAO");
    }
    super.postLoad();
  }
  
  public void preRemove()
  {
    super.preRemove();
    
    // The consumer reference is dropped after the superclass has handled the removal.
    setPipeTerminationPointConsumer(null);
  }
  
  public void prePersist()
  {
    super.prePersist();
  }
  
  public void preUpdate()
  {
    super.preUpdate();
  }
  
  protected void populateAttributes()
  {
    super.populateAttributes();
  }
  
  public void prePersist(DescriptorEvent event)
  {
    super.prePersist(event);
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    // Sets the discriminator before the superclass insert hook if it is missing, then assigns it
    // again afterward. The stored value is therefore this class's name, whatever the superclass
    // hook did.
    if (getEntityClass() == null) {
      setEntityClass("DeviceInterfaceAssignmentToPipeTerminationPointDAO");
    }
    super.aboutToInsert(event);
    entityClass = "DeviceInterfaceAssignmentToPipeTerminationPointDAO";
  }
  
  public void postInsert(DescriptorEvent event)
  {
    super.postInsert(event);
  }
  
  public void preUpdate(DescriptorEvent event)
  {
    super.preUpdate(event);
  }
  
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  
  public void postUpdate(DescriptorEvent event)
  {
    super.postUpdate(event);
  }
  
  public void preDelete(DescriptorEvent event)
  {
    super.preDelete(event);
  }
  
  public void postDelete(DescriptorEvent event)
  {
    super.postDelete(event);
  }
  
  public void postMerge(DescriptorEvent event)
  {
    super.postMerge(event);
  }
  
  public void postBuild(DescriptorEvent event)
  {
    super.postBuild(event);
  }
  
  public void postRefresh(DescriptorEvent event)
  {
    super.postRefresh(event);
  }
  
  @Transient
  private boolean inToString = false;
  
  public String toString()
  {
    // inToString guards against recursion: a toString call made while the full text is being built
    // gets the short form, with only the class name and oid.
    if (!this.inToString)
    {
      this.inToString = true;
      // Five status letters follow the marker, in this order: persistent, transactional, detached,
      // new, deleted. A persistent entity that is none of the others prints TFFFF.
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);
      // A deleted entity stops here, without entityVersion or field values, and the guard is reset
      // before returning.
      if (isDeleted()) {
        this.inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      getToString(builder);
      
      builder.append(" ]");
      this.inToString = false;
      return builder.toString();
    }
    this.inToString = false;
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  
  /**
   * Appends the superclass fields and then the flag, and returns the builder's text so far.
   * toString ignores that return value and reads the builder.
   */
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);
    builder.append(" isVirtualTermination=");
    builder.append(getIsVirtualTermination());
    return builder.toString();
  }
  
  /**
   * Generic consumer access maps onto the pipe termination point consumer. The argument must be a
   * PipeTerminationPoint or the cast throws.
   */
  public void setConsumer(Persistent obj)
  {
    setPipeTerminationPointConsumer((PipeTerminationPoint)obj);
  }
  
  public PipeTerminationPoint getConsumer()
  {
    return getPipeTerminationPointConsumer();
  }
  
  public static boolean isKeepHistory()
  {
    return keepHistory;
  }
  
  public static void setKeepHistory(boolean flag)
  {
    keepHistory = flag;
  }
  
  public static BusinessInteractionItemVisibility getVisibility()
  {
    return visibility;
  }
  
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
  {
    visibility = displayLevel;
  }
  
  /**
   * Creates an empty PomsHashSet on first access. When useWrapper is set and the mapped set is
   * some other Set, callers get versionsWrapper instead. The wrapper is created once and
   * re-pointed with setProxy whenever the mapped set has been replaced.
   */
  public Set<DeviceInterfaceAssignmentToPipeTerminationPointVersion> getVersions()
  {
    if (this.versions == null) {
      this.versions = new PomsHashSet(null, this, "versions", DeviceInterfaceAssignmentToPipeTerminationPoint.class, DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
    }
    if ((this.useWrapper) && (!(this.versions instanceof PomsHashSet)))
    {
      if (this.versionsWrapper == null)
      {
        this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", DeviceInterfaceAssignmentToPipeTerminationPoint.class, DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
      }
      else if (this.versions != this.versionsWrapper.getProxy())
      {
        this.versionsWrapper.setProxy(this.versions);
      }
      return this.versionsWrapper;
    }
    return this.versions;
  }
  
  /**
   * Nothing happens when the argument is the set that getVersions already returns. Otherwise the
   * current set is cleared, and each element of versions gets this entity as its master. Iterating
   * over an ArrayList copy stops the loop from failing if the passed set changes while masters are
   * being set. A null argument only clears.
   */
  public void setVersions(HashSet<DeviceInterfaceAssignmentToPipeTerminationPointVersion> versions)
  {
    Set<DeviceInterfaceAssignmentToPipeTerminationPointVersion> current = getVersions();
    if (current != versions)
    {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        for (DeviceInterfaceAssignmentToPipeTerminationPointVersion element : new ArrayList<DeviceInterfaceAssignmentToPipeTerminationPointVersion>(versions)) {
          ((DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO)element).setMasterVersion(this);
        }
      }
    }
  }
  
  /**
   * Returns a new, unlinked version object; setting its master is left to the caller.
   */
  public DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO makeVersionObject()
  {
    return new DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO();
  }
  
  public void clearRelationships()
  {
    clearRelationships(true);
  }
  
  /**
   * The flag is ignored: only the consumer reference is cleared, and the versions are left as they
   * are.
   */
  public void clearRelationships(boolean clearRelsForSuperClass)
  {
    setPipeTerminationPointConsumer(null);
  }
}
