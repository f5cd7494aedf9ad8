/*
 * Maps a physical jumper to the shared "Pipe" table under the discriminator "PhysicalJumperDAO"
 * and gives it a lazily loaded set of jumper-to-port relationship rows that it privately owns.
 * Nearly every lifecycle callback only delegates to InterConnectionDAO, while postLoad and
 * aboutToInsert also make sure the entity class name is filled in. getPhysicalPorts creates the
 * set on first use and, when useWrapper is on and the stored set is not already an InvHashSet,
 * returns one reusable InvHashSet wrapper pointed at it. The copy and version methods raise
 * ignore-version and ignore-lifecycle flags around each copy and lower them again afterwards.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InterConnectionLifeCycleBinding;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent class of a physical jumper and its physical port relationships.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalJumper")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "PhysicalJumperDAO")
public class PhysicalJumperDAO
  extends InterConnectionDAO
  implements PhysicalJumper
{
  private static final long serialVersionUID = 1L;
  
  /**
   * The relationship rows hold the "physicalJumper" back-reference that this set is mapped by, and
   * PrivateOwned ties the life of each row to its membership in this set.
   */
  @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalJumperPhysicalPortRelDAO.class, mappedBy = "physicalJumper")
  @PrivateOwned
  private Set<PhysicalJumperPhysicalPortRel> physicalPorts;
  /**
   * Not persisted; one wrapper is kept and reused so repeated calls return the same object,
   * pointed at whichever set physicalPorts currently holds.
   */
  @Transient
  private InvHashSet<PhysicalJumperPhysicalPortRel> physicalPortsWrapper = null;
  
  
  /**
   * Reports the PhysicalJumper interface as the type, not this implementation class.
   */
  public Class getEntityType()
  {
    return PhysicalJumper.class;
  }
  


  public void makeTransient() {}
  

  public void postLoad()
  {
    // Fills in a missing entity class name before delegating, so the value is already present when
    // super.postLoad runs.
    if (getEntityClass() == null) {
      setEntityClass("PhysicalJumperDAO");
    }
    
    super.postLoad();
  }
  

  public void preRemove()
  {
    super.preRemove();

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
    if (getEntityClass() == null) {
      setEntityClass("PhysicalJumperDAO");
    }
    
    super.aboutToInsert(event);
    // Written again after the superclass hook, so the inserted row carries this subclass's name
    // whatever super.aboutToInsert left in the field.
    entityClass = "PhysicalJumperDAO";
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
  

  public Set<PhysicalJumperPhysicalPortRel> getPhysicalPorts()
  {
    if (physicalPorts == null) {
      // Callers never get null: an empty InvHashSet bound to this owner, the "physicalPorts"
      // attribute and the "physicalJumper" back-reference is created on first access.
      physicalPorts = new InvHashSet(null, this, "physicalPorts", PhysicalJumper.class, PhysicalJumperPhysicalPortRelBaseDAO.class, "physicalJumper", false, true);
    }
    
    // If the stored set is already an InvHashSet, or useWrapper is off, the stored set is returned
    // directly.
    if (useWrapper && !(physicalPorts instanceof InvHashSet)) {
      if (physicalPortsWrapper == null) {
        physicalPortsWrapper = new InvHashSet(physicalPorts, this, "physicalPorts", PhysicalJumper.class, PhysicalJumperPhysicalPortRelBaseDAO.class, "physicalJumper", false, true);
      }
      else if (physicalPorts != physicalPortsWrapper.getProxy()) {
        physicalPortsWrapper.setProxy(physicalPorts);
      }
      return physicalPortsWrapper;
    }
    else {
      return physicalPorts;
    }
  }
  
  public void setPhysicalPorts(Set<PhysicalJumperPhysicalPortRel> physicalPorts) {
    // The current set is emptied and each element of the new set is then attached through
    // setPhysicalJumper(this); the passed set is never stored in the field. Passing the set
    // already held changes nothing.
    Set<PhysicalJumperPhysicalPortRel> current = getPhysicalPorts();
    if (current != physicalPorts) {
      if (current != null) {
        current.clear();
      }
      if (physicalPorts != null) {
        // Iterates over a copy, so the loop is not disturbed if setPhysicalJumper changes the
        // passed set.
        for (PhysicalJumperPhysicalPortRel element : new ArrayList<PhysicalJumperPhysicalPortRel>(physicalPorts)) {
          ((PhysicalJumperPhysicalPortRelBaseDAO)element).setPhysicalJumper(this);
        }
      }
    }
  }
  
  public boolean isConsumableEntitySharable()
  {
    boolean isSharable = false;
    // Only the HARDWIRED binding counts as sharable; a null binding yields false.
    if ((getLifeCycleBinding() != null) && (getLifeCycleBinding().equals(InterConnectionLifeCycleBinding.HARDWIRED))) {
      isSharable = true;
    }
    return isSharable;
  }
  
  public PhysicalJumperDAO()
  {
    UserEnvironment env = null;
    

    // New jumpers start hidden from business interaction item views.
    visibility = BusinessInteractionItemVisibility.HIDE;
  }
  





  public Object clone()
  {
    // The clone receives a full copy through copyTo, which is not restricted to dirty fields.
    PhysicalJumperDAO obj = new PhysicalJumperDAO();
    
    copyTo((PhysicalJumper)obj);
    
    return obj;
  }
  
  public void copyToVersionObject(Version versionObject) {
    // Both flags stay raised during the copy and are lowered on every exit path, including the
    // early return below.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    
    boolean isNew = isNew(versionObject);
    
    // A new version object receives every field, while an existing one receives only the
    // attributes changed on this entity.
    if (isNew) {
      copyTo((PhysicalJumper)versionObject);
    }
    else {
      copyTo((PhysicalJumper)versionObject, true);
    }
    if (!isNew(versionObject)) {
      // An existing version object with nothing dirty needs no further work, so the flags are
      // reset and the method returns.
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap();
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
      
    }
    

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }
  
  public void copyToVersionedObject(Versioned versioned)
  {
    ((PhysicalJumperDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    
    copyPrimitiveTypesTo((PhysicalJumperDAO)versioned);
    
    ((PhysicalJumperDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }
  
  public void copyTo(PhysicalJumper obj) {
    copyTo(obj, false);
  }
  
  public void copyTo(PhysicalJumper obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
    {
      return;
    }
    

    // In dirty-only mode a clean entity copies nothing.
    if (dirtyFieldOnly) {
      if (!isDirty()) {
        return;
      }
    }
    
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    
    // The actual field copy happens in the superclass, honouring dirtyFieldOnly.
    super.copyTo(obj, dirtyFieldOnly);
    
  }
  

  public void copyPrimitiveTypesTo(PhysicalJumper target)
  {
    if (target == null) {
      return;
    }
    
    super.copyPrimitiveTypesTo(target);
  }
  
  public void copyFKRelationsTo(PhysicalJumper target)
  {

  }
  
  @Transient
  private boolean inToString = false;
  



  public String toString()
  {
    // Guards against re-entry: if a related object's toString prints this one again, the nested
    // call returns only the class and oid and clears the flag.
    if (!inToString) {
      inToString = true;
    }
    else {
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    


    // One letter each for persistent, transactional, detached, new and deleted; a persistent,
    // transactional, attached, old, live object prints "!PTDND!=TTFFF".
    char persistentFlag = isPersistent() ? 'T' : 'F';
    char transactionalFlag = isTransactional() ? 'T' : 'F';
    char detachedFlag = isDetached() ? 'T' : 'F';
    char newFlag = isNew() ? 'T' : 'F';
    char deletedFlag = isDeleted() ? 'T' : 'F';
    

    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ");
    builder.append(getClass().getSimpleName());
    builder.append(" oid=");
    builder.append(getOid());
    builder.append(" !PTDND!=");
    builder.append(persistentFlag);
    builder.append(transactionalFlag);
    builder.append(detachedFlag);
    builder.append(newFlag);
    builder.append(deletedFlag);
    // Deleted objects print no further attributes, and the guard flag is cleared before returning.
    if (isDeleted()) {
      builder.append(" DELETED ]");
      inToString = false;
      return builder.toString();
    }
    
    builder.append(" entityVersion=");
    builder.append(getEntityVersion());
    // Appends the superclass's attributes into the same builder; the returned string is not used
    // here.
    getToString(builder);
    
    builder.append(" ]");    
    inToString = false;
    return builder.toString();
  }
  
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    
    return builder.toString();
  }
  
  public PhysicalJumperVersionDAO makeVersionObject()
  {
    // Returns an empty version object; its state is filled later through copyToVersionObject.
    PhysicalJumperVersionDAO obj = new PhysicalJumperVersionDAO();
    
    return obj;
  }
  


  public void clearRelationships()
  {
    clearRelationships(true);
  }
  

  public void clearRelationships(boolean clearRelsForSuperClass)
  {
    // Passing false leaves everything as is, because this class has no relationships of its own to
    // clear.
    if (clearRelsForSuperClass) {
      super.clearRelationships(clearRelsForSuperClass);
    }
    
  }
  
}
