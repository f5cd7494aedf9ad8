/*
 * Maps a pipe specification as a JPA entity in the PipeSpecification table. It adds two sharing
 * flags, a deprecated transmission type, a connectivity classification, partition, owner and
 * permissions strings, and a lazily loaded many-to-many set of technologies. Identity comes from
 * the name field alone. copyTo lets the superclass copy its fields first and then copies this
 * class's scalar fields, either all of them or only those reported dirty; copyPrimitiveTypesTo
 * copies them all unconditionally. The lifecycle callbacks mostly delegate to the superclass,
 * while the load and insert callbacks also stamp the entity class string.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConnectivityClassificationType;
import oracle.communications.inventory.api.entity.ManagedTransmissionType;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows of this type carry the discriminator value PipeSpecificationDAO, the same string that
 * postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeSpecification")
@Table(name = "PipeSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PipeSpecificationDAO")
public class PipeSpecificationDAO extends ResourceSpecificationDAO implements PipeSpecification
{
  private static final long serialVersionUID = 1L;
  private boolean consumableMayBeShared;
  private boolean consumerAllowSharedConsumption;

  /**
   * Deprecated, but both copy methods still copy it and getToString still prints it; it is stored
   * as the enum constant name in a column of at most 50 characters.
   */
  @Deprecated
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ManagedTransmissionType managedTransmissionType;

  /**
   * Stored as the enum constant name, so renaming a constant leaves rows already written
   * unreadable as that constant.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ConnectivityClassificationType connectivityClassification;

  private boolean serviceConfigurationControlled;
  private String partition;
  private String owner;
  private String permissions;
  /**
   * This side owns the many-to-many: link rows go in TECHNOLOGY_PIPESPECIFICATION with
   * PIPESPECIFICATION and TECHNOLOGY columns. Merge and persist cascade to the technologies, but
   * removal does not, so Technology entities outlive this one.
   */
  @ManyToMany(cascade =
  { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, targetEntity = TechnologyDAO.class)
  @JoinTable(name = "TECHNOLOGY_PIPESPECIFICATION", joinColumns = { @JoinColumn(name = "PIPESPECIFICATION") }, inverseJoinColumns = { @JoinColumn(name = "TECHNOLOGY") })
  private Set<Technology> technologies;
  /**
   * Not persisted; getTechnologies creates it when useWrapper is set and the field is not already
   * an InvHashSet, then reuses it on later calls.
   */
  @Transient
  private InvHashSet<Technology> technologiesWrapper = null;

  /** 
 * @deprecated
 */
  @Override
  @Deprecated
  public boolean isPopulated(String fieldName)
  {
    // Answers with the dirty state, so the result is false whenever the entity is detached.
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName)
  {
    // A detached entity reports no field as dirty, whatever was changed on it.
    if (isDetached()) return false;
    return isDirty(this, fieldName);
  }

  /** 
 * @deprecated
 */
  @Override
  @Deprecated
  public void unpopulate(String fieldName)
  {
  }

  /**
   * Business key passed to BusinessIdentifierImpl by makeIdentifier, so two specifications with
   * the same name get equal-keyed identifiers.
   */
  private static final String[] keyFieldNames =
  { "name" };

  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  @Override
  public Object clone()
  {
    // Fills a fresh instance through copyTo in all-fields mode; copyTo does not touch the
    // technologies set, so the clone starts with none.
    PipeSpecificationDAO obj = new PipeSpecificationDAO();
    this.copyTo(obj);
    return obj;
  }

  public void copyTo(PipeSpecificationDAO obj)
  {
    copyTo(obj, false);
  }

  /**
   * In dirty-only mode this returns without touching obj when this entity is not dirty at all.
   * Otherwise each field is copied only if its name is in the dirty set: if only owner changed,
   * obj gets owner and keeps its own partition and permissions.
   */
  public void copyTo(PipeSpecificationDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
      return;
    if (dirtyFieldOnly && !isDirty())
      return;
    Set<String> dirtySet = null;
    // Used only as a name lookup; each key maps to itself.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
    }
    // The superclass fields get the same flag, so they are filtered like the fields below.
    super.copyTo(obj, dirtyFieldOnly);
    // These strings must match the attribute names the dirty tracker reports, since a misspelled
    // one silently skips that field in dirty-only mode.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null))
    {
      obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerAllowSharedConsumption") != null))
    {
      obj.setConsumerAllowSharedConsumption(this.getConsumerAllowSharedConsumption());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("managedTransmissionType") != null))
    {
      obj.setManagedTransmissionType(this.getManagedTransmissionType());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("connectivityClassification") != null))
    {
      obj.setConnectivityClassification(this.getConnectivityClassification());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("serviceConfigurationControlled") != null))
    {
      obj.setServiceConfigurationControlled(this.getServiceConfigurationControlled());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
    {
      obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
    {
      obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
    {
      obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }
    //copy extended attributes.
    obj.getExtendedAttributes().clear();
    // Together with the clear above, this replaces obj's extended attributes wholesale in both
    // modes, even when dirtyFieldOnly is true.
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copies every scalar field regardless of dirty state and leaves extended attributes and
   * technologies alone. A null target is ignored; any other target must be a PipeSpecificationDAO
   * or the cast throws ClassCastException.
   */
  public void copyPrimitiveTypesTo(PipeSpecification target)
  {
    if (target == null)
      return;
    PipeSpecificationDAO obj = (PipeSpecificationDAO) target;
    super.copyPrimitiveTypesTo(obj);
    obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
    obj.setConsumerAllowSharedConsumption(this.getConsumerAllowSharedConsumption());
    obj.setManagedTransmissionType(this.getManagedTransmissionType());
    obj.setConnectivityClassification(this.getConnectivityClassification());
    obj.setServiceConfigurationControlled(this.getServiceConfigurationControlled());
    obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
  }//end copyPrimitiveTypesTo

  public void copyFKRelationsTo(PipeSpecification target)
  {
  }//end copyFKRelationsTo

   

  /**
   * Reports the API interface rather than this DAO class.
   */
  @Override
  public Class getEntityType()
  {
    return PipeSpecification.class;
  }

  @Override
  public void makeTransient()
  {
  }

  @Override
  public boolean getConsumableMayBeShared()
  {
    return consumableMayBeShared;
  }

  @Override
  public void setConsumableMayBeShared(boolean consumableMayBeShared)
  {
    this.consumableMayBeShared = consumableMayBeShared;
  }

  @Override
  public boolean getConsumerAllowSharedConsumption()
  {
    return consumerAllowSharedConsumption;
  }

  @Override
  public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption)
  {
    this.consumerAllowSharedConsumption = consumerAllowSharedConsumption;
  }

  @Override
  public ManagedTransmissionType getManagedTransmissionType()
  {
    return managedTransmissionType;
  }

  @Override
  public void setManagedTransmissionType(ManagedTransmissionType managedTransmissionType)
  {
    this.managedTransmissionType = managedTransmissionType;
  }

  @Override
  public ConnectivityClassificationType getConnectivityClassification()
  {
    return connectivityClassification;
  }

  @Override
  public void setConnectivityClassification(ConnectivityClassificationType connectivityClassification)
  {
    this.connectivityClassification = connectivityClassification;
  }

  @Override
  public boolean getServiceConfigurationControlled()
  {
    return serviceConfigurationControlled;
  }

  @Override
  public void setServiceConfigurationControlled(boolean serviceConfigurationControlled)
  {
    this.serviceConfigurationControlled = serviceConfigurationControlled;
  }

  @Override
  public String getPartition()
  {
    return partition;
  }

  @Override
  public void setPartition(String partition)
  {
    this.partition = partition;
  }

  @Override
  public String getOwner()
  {
    return owner;
  }

  @Override
  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  @Override
  public String getPermissions()
  {
    return permissions;
  }

  @Override
  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }

  /**
   * Never returns null, because a missing set is first replaced by an empty InvHashSet. When
   * useWrapper is set and the field holds some other Set type, callers get technologiesWrapper
   * instead. The wrapper's proxy is re-pointed if the field was replaced since the last call, so
   * it always wraps the current set.
   */
  @Override
  public Set<Technology> getTechnologies()
  {

    if (technologies == null)
    {
      technologies = new InvHashSet<Technology>(null, this, "technologies", PipeSpecification.class, TechnologyDAO.class, null, false, false);
    }
    if (useWrapper && !(technologies instanceof InvHashSet))
    {
      if (technologiesWrapper == null)
      {
        technologiesWrapper = new InvHashSet<Technology>(technologies, this, "technologies", PipeSpecification.class, TechnologyDAO.class, null, false, false);
      }
      else
      {
        if (technologies != technologiesWrapper.getProxy())
          technologiesWrapper.setProxy(technologies);
      }
      return technologiesWrapper;
    }
    return technologies;
  }

  @Override
  public void setTechnologies(Set<Technology> technologySet)
  {
    Set<Technology> technologies;
    technologies = technologySet;
    // The argument must be null or a HashSet, or the cast throws ClassCastException.
    // technologiesWrapper is not reset here; getTechnologies re-points it on its next call.
    this.technologies = (HashSet<Technology>) technologies;
  }

  @Override
  public void postLoad()
  {
    // Rows loaded without an entity class value get the discriminator string before the superclass
    // processes the load.
    if (getEntityClass() == null)
    {
      setEntityClass("PipeSpecificationDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    super.preRemove();
    // The set is cleared only after the superclass callback, so that callback still sees the
    // technologies.
    setTechnologies(null);
  }

  @Override
  public void prePersist()
  {
    super.prePersist();
  }

  @Override
  public void preUpdate()
  {
    super.preUpdate();
  }

  @Override
  protected void populateAttributes()
  {
    super.populateAttributes();
  }

  @Override
  public void prePersist(DescriptorEvent event)
  {
    super.prePersist(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
    // The value is set before the superclass call so that call can read it.
    if (getEntityClass() == null)
    {
      setEntityClass("PipeSpecificationDAO");
    }
    super.aboutToInsert(event);
    // Set again after the superclass call, so the inserted row carries PipeSpecificationDAO
    // whatever the superclass left in the field.
    this.entityClass = "PipeSpecificationDAO";
  }

  @Override
  public void postInsert(DescriptorEvent event)
  {
    super.postInsert(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event)
  {
    super.preUpdate(event);
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  @Override
  public void postUpdate(DescriptorEvent event)
  {
    super.postUpdate(event);
  }

  @Override
  public void preDelete(DescriptorEvent event)
  {
    super.preDelete(event);
  }

  @Override
  public void postDelete(DescriptorEvent event)
  {
    super.postDelete(event);
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    super.postMerge(event);
  }

  @Override
  public void postBuild(DescriptorEvent event)
  {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(DescriptorEvent event)
  {
    super.postRefresh(event);
  }

  // guards against recursion when related entities print this one
  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    // The first call prints full state. A call that arrives while the flag is set, such as one
    // from a related entity printing back to this one, gets the short oid-only form instead.
    if (!inToString)
    {
      inToString = true;
      // The five letters after !PTDND! follow the order persistent, transactional, detached, new,
      // deleted; for example, TTFFF means persistent and transactional only.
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
      // Deleted entities stop after the flags, skipping the version and field values. The flag is
      // reset before this early return so later calls print in full.
      if (isDeleted())
      {
        builder.append(" DELETED ");
        builder.append("]");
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
    else
    {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

  }

  /**
   * Superclass fields are appended first, then this class's scalar fields; technologies are left
   * out, so printing never touches the lazily loaded set.
   */
  @Override
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);
    builder.append(" consumableMayBeShared=");
    builder.append(getConsumableMayBeShared());
    builder.append(" consumerAllowSharedConsumption=");
    builder.append(getConsumerAllowSharedConsumption());
    builder.append(" managedTransmissionType=");
    builder.append(getManagedTransmissionType());
    builder.append(" connectivityClassification=");
    builder.append(getConnectivityClassification());
    builder.append(" serviceConfigurationControlled=");
    builder.append(getServiceConfigurationControlled());
    builder.append(" partition=");
    builder.append(getPartition());
    builder.append(" owner=");
    builder.append(getOwner());
    builder.append(" permissions=");
    builder.append(getPermissions());
    return builder.toString();
  }//end getToString

}//end class PipeSpecificationDAO
