/*
 * Abstract persistent base for assigning an IP subnet to a flow interface, stored together with
 * its versions in the single IPSubnetAssignment table and told apart by a discriminator column. It
 * owns a lazily loaded set of version records, mapped back by their masterVersion field and
 * removed with the master, plus a lazy one-to-one link to the consuming flow interface, which
 * setConsumer and getConsumer expose through the generic interface. Most persistence callbacks
 * pass straight to the superclass; removal clears the consumer and insert fixes the entity class
 * name. The static keepHistory and visibility settings are shared by every instance.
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
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToFlowInterfaceVersion;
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
@Entity(name="IPSubnetAssignmentToFlowInterfaceBase")
@Table(name = "IPSubnetAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPSubnetAssignmentToFlowInterfaceDAO")

public abstract class IPSubnetAssignmentToFlowInterfaceBaseDAO extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToFlowInterface {
  
  /**
   * Class-wide setting shared by every instance and read and written through the static accessors
   * below.
   */
  private static boolean keepHistory = true;  
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

  /**
   * Private-owned and cascaded on remove, so deleting this assignment deletes its versions, and a
   * version dropped from the set is deleted as well.
   */
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=IPSubnetAssignmentToFlowInterfaceVersionDAO.class, mappedBy="masterVersion")
  @PrivateOwned
  protected Set <IPSubnetAssignmentToFlowInterfaceVersion> versions;
  /**
   * Not persisted; wraps the set loaded by the persistence layer when useWrapper is on, and is
   * reused across calls to getVersions.
   */
  @Transient
  private PomsHashSet <IPSubnetAssignmentToFlowInterfaceVersion> versionsWrapper = null;

  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name="FLOWINTERFACECONSUMER")
  private FlowInterfaceDAO flowInterfaceConsumer;

  @Override
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName)
  {
    // A detached instance always reports the field as clean, whatever was changed on it.
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }

  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }
  
  public void copyTo(IPSubnetAssignmentToFlowInterfaceBaseDAO obj) {
    copyTo(obj, false);
  }
  
  /**
   * Returns early on a null target, or, when dirtyFieldOnly is set, when nothing on this object is
   * dirty.
   */
  public void copyTo(IPSubnetAssignmentToFlowInterfaceBaseDAO obj, boolean dirtyFieldOnly) {
    
    if (obj == null) {
      return;
    }
    
    if (dirtyFieldOnly && ! this.isDirty()) { // no dirty fields are set, no need to go further
      return;
    }
    
    Set <String> dirtySet = null;
    HashMap <String, String> dirtyMap = new HashMap <String, String>();
    
    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) { // move dirty attributes into the dirty map
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    
    super.copyTo(obj, dirtyFieldOnly);
    // Clearing first makes the target's extended attributes an exact copy: keys it had that this
    // object lacks are dropped rather than merged, even when only dirty fields were requested.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }
  
  public void copyPrimitiveTypesTo(IPSubnetAssignmentToFlowInterface target) {
    if (target == null) {
      return;
    }
    // The cast throws for any target that is not a subclass of this base.
    IPSubnetAssignmentToFlowInterfaceBaseDAO obj = (IPSubnetAssignmentToFlowInterfaceBaseDAO) target;
    super.copyPrimitiveTypesTo(obj);
  }

  public void copyFKRelationsTo(IPSubnetAssignmentToFlowInterface target) {
  }
  
  @Override
  public Class getEntityType()
  {
    return IPSubnetAssignmentToFlowInterface.class;
  }

  @Override
  public void makeTransient()
  {
    // IPSubnetAssignmentToFlowInterfaceDAO does not support makeTransient
  }

  @Override
  public FlowInterface getFlowInterfaceConsumer() {
    return flowInterfaceConsumer;
  }

  @Override
  public void setFlowInterfaceConsumer(FlowInterface flowInterface) {
    FlowInterfaceDAO flowInterfaceConsumer = (FlowInterfaceDAO) flowInterface;
    // A still-transient, non-deleted interface is persisted first, but only inside an active
    // transaction and when this assignment is already persistent, so a saved assignment is not
    // left pointing at an unsaved interface.
    if( isTransactionActive() && flowInterfaceConsumer!=null && !flowInterfaceConsumer.isDeleted() && isPersistent() && flowInterfaceConsumer.isTransient() ){
       getPersistenceManager().persist(flowInterfaceConsumer);
    }
    this.flowInterfaceConsumer = flowInterfaceConsumer;
  }

  @Override
  public void postLoad() {
    if (this.getEntityClass() == null) {
      this.setEntityClass("IPSubnetAssignmentToFlowInterfaceDAO");
    }
    super.postLoad();
  }
  
  @Override
  public void preRemove() {
    // The consumer is cleared after the superclass removal work has run.
    super.preRemove();
    this.setFlowInterfaceConsumer(null);
    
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
    // Filled before the superclass runs so it sees a value, then overwritten after it, so the
    // inserted row always carries this discriminator string.
    if (this.getEntityClass() == null) {
      this.setEntityClass("IPSubnetAssignmentToFlowInterfaceDAO");
    }
    super.aboutToInsert(event);
    entityClass = "IPSubnetAssignmentToFlowInterfaceDAO";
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
  public String toString()
  {
    if (!inToString)
    {
      inToString = true;
      // Five T/F flags follow the !PTDND!= marker in the order persistent, transactional,
      // detached, new, deleted; a persistent, transactional, attached, existing, live row prints
      // TTFFF.
      char persistentFlag = (isPersistent() ? 'T' : 'F');
      char transactionalFlag = (isTransactional() ? 'T' : 'F');
      char detachedFlag = (isDetached() ? 'T' : 'F');
      char newFlag = (isNew() ? 'T' : 'F');
      char deletedFlag = (isDeleted() ? 'T' : 'F');

      // NOTE:  every attribute of this entity should be in this string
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
      // A deleted entity stops right after the flags and omits entityVersion and all field
      // details.
      if (isDeleted())
      {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());

      // Field details are appended by the getToString chain.
      getToString(builder);
      
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  
  @Override
  protected String getToString(StringBuilder builder)
  {
    
    super.getToString(builder);
    
    return builder.toString();
  }

  
  @Override
  public void setConsumer(Persistent obj)
  {
    // The cast throws ClassCastException for a Persistent that is not a FlowInterface; the
    // persist-on-attach rule of setFlowInterfaceConsumer applies here too.
    setFlowInterfaceConsumer((FlowInterface) obj);
  }
  
  @Override
  public FlowInterface getConsumer()
  {
    return getFlowInterfaceConsumer();
  }  

  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }

  
  @Override
  public Set<IPSubnetAssignmentToFlowInterfaceVersion> getVersions() {
    // First access creates an empty PomsHashSet owned by this object, naming the versions field
    // and the masterVersion back-reference.
    if (this.versions == null) {
      this.versions = new PomsHashSet(null, this, "versions", IPSubnetAssignmentToFlowInterface.class, IPSubnetAssignmentToFlowInterfaceVersionDAO.class, "masterVersion", false, true);
    }
    // A set loaded by the persistence layer is not a PomsHashSet; when useWrapper is on it is
    // wrapped, and the existing wrapper is repointed if the loaded set instance has changed since
    // the last call.
    if (useWrapper && !(this.versions instanceof PomsHashSet)) { // get loaded 
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet (this.versions, this, "versions", IPSubnetAssignmentToFlowInterface.class, IPSubnetAssignmentToFlowInterfaceVersionDAO.class, "masterVersion", false, true);
      }
      else if (this.versions != versionsWrapper.getProxy()) {
        versionsWrapper.setProxy(this.versions);
      }
      return versionsWrapper;
    }
    return this.versions;
  }
    
  /**
   * Passing the current set itself does nothing, and null only clears it. Any other set clears the
   * current contents, then each given version is re-pointed to this master through its
   * setMasterVersion, walking a copy of the argument instead of adding to the set directly.
   */
  public void setVersions(HashSet <IPSubnetAssignmentToFlowInterfaceVersion> versions) {
    Set<IPSubnetAssignmentToFlowInterfaceVersion> current = getVersions();
    if (current != versions) {
      if (current != null) {
        current.clear();
      }
      if (versions != null) {
        for (IPSubnetAssignmentToFlowInterfaceVersion e : new ArrayList<IPSubnetAssignmentToFlowInterfaceVersion>(versions)) {
          ((IPSubnetAssignmentToFlowInterfaceVersionDAO) e).setMasterVersion(this);
        }
      }
    }
  }
  
  @Override
  public IPSubnetAssignmentToFlowInterfaceVersionDAO makeVersionObject() {
    // Each call returns a new version object.
    return new IPSubnetAssignmentToFlowInterfaceVersionDAO();
  }

  public void clearRelationships() {
    clearRelationships(true);
  }

  /**
   * Both overloads only clear the flow interface consumer; the versions set is left as it is.
   */
  public void clearRelationships(boolean clearRelsForSuperClass) {
    setFlowInterfaceConsumer(null);
  }
}
