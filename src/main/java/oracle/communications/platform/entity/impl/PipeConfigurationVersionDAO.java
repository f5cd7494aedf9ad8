/*
 * Maps one configuration version of a pipe as a JPA/EclipseLink entity on the
 * PIPEConfigurationVersion table, built on BusinessInteractionDAO. It holds scalar attributes, a
 * lazy many-to-one link back to the owning pipe, three lazily created ordered child lists
 * (configuration items, originating and terminating TP relations), and one-to-one links to a
 * previous version, two property locations and two network entity codes. setPipe keeps the pipe's
 * configurations collection in step with the back-reference, and the child-list setters hand each
 * element to this version through that element's own back-reference setter instead of assigning
 * the list. The one-to-one setters persist a transient target first when this entity is persistent
 * inside an active transaction. Most lifecycle hooks delegate to the superclass; preRemove clears
 * the outgoing references, and postLoad and aboutToInsert fill in the entity class name.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRel;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Besides the table and discriminator mappings, EclipseLink copies instances by creating new ones
 * through the default constructor, and PomsCustomizer is applied to this entity's descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeConfigurationVersion")
@Table(name = "PIPEConfigurationVersion")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PipeConfigurationVersionDAO")
public class PipeConfigurationVersionDAO
  extends BusinessInteractionDAO
  implements PipeConfigurationVersion
{
  private static final long serialVersionUID = 1L;
  /**
   * A value of zero is left out of getDisplayInfo.
   */
  private int versionNumber;
  /**
   * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
   * ConfigurationAction constant leaves existing rows unreadable.
   */
  @Enumerated(EnumType.STRING)
  @Column(length=50)
  private ConfigurationAction action;
  /**
   * Stored by constant name like action, with the same 50-character limit.
   */
  @Enumerated(EnumType.STRING)
  @Column(length=50)
  private ConfigurationStatus configState;
  /**
   * Column limited to 255 characters.
   */
  @Column(length=255)
  private String connectivityIdentifier;
  private boolean isCancellable;
  private String partition;
  private String owner;
  private String permissions;
  /**
   * The field's type is PipeBaseDAO, but JPA maps it to PipeDAO, loads it lazily and joins through
   * the PIPE column.
   */
  @ManyToOne(targetEntity=PipeDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="PIPE")
  private PipeBaseDAO pipe;
  
  @Deprecated
  public boolean isPopulated(String attrName)
  {
    // Deprecated alias that reports dirtiness rather than whether a value was loaded.
    return isDirty(attrName);
  }
  
  public boolean isDirty(String attrName)
  {
    // A detached instance always reports clean, whatever its fields hold.
    if (isDetached()) {
      return false;
    }
    return isDirty(this, attrName);
  }
  
  @Deprecated
  public void unpopulate(String attrName) {}
  
  public Identifier makeIdentifier()
  {
    // The identifier is built from this entity, with null passed as the second argument.
    return new BusinessIdentifierImpl(this, null);
  }
  
  public Object clone()
  {
    // Creates an instance with the default constructor and fills in a full, non-dirty copy of the
    // scalar and extended attributes; relationships are not copied.
    PipeConfigurationVersionDAO obj = new PipeConfigurationVersionDAO();
    copyTo(obj);
    return obj;
  }
  
  public void copyTo(PipeConfigurationVersionDAO obj)
  {
    // Full copy: every scalar attribute is written, whether or not it has changed.
    copyTo(obj, false);
  }
  
  /**
   * When isDirty is true, only the attributes this entity reports as dirty are written. For
   * example, if only "owner" is dirty, the target gets owner, plus whatever the superclass copies
   * in dirty mode, plus the extended attributes. A null target, or a dirty-mode call on an entity
   * with no changes, returns without touching anything.
   */
  public void copyTo(PipeConfigurationVersionDAO obj, boolean isDirty)
  {
    if (obj == null) {
      return;
    }
    if ((isDirty) && (!isDirty())) {
      return;
    }
    Set<String> dirtyAttrSet = null;
    // Holds the dirty attribute names as both key and value, so each check below is one lookup by
    // name.
    HashMap<String, String> dirtyAttrMap = new HashMap();
    if (isDirty)
    {
      dirtyAttrSet = getDirtyAttributeNames(this);
      for (String dirtyAttrib : dirtyAttrSet) {
        dirtyAttrMap.put(dirtyAttrib, dirtyAttrib);
      }
    }
    // Superclass attributes are copied first, in the same mode, before this class's own fields.
    super.copyTo(obj, isDirty);
    // Each field is written on a full copy, or on a dirty copy only when its attribute name was
    // reported dirty.
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("versionNumber") != null))) {
      obj.setVersionNumber(getVersionNumber());
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("action") != null))) {
      obj.setAction(getAction());
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("configState") != null))) {
      obj.setConfigState(getConfigState());
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("connectivityIdentifier") != null))) {
      obj.setConnectivityIdentifier(getConnectivityIdentifier() != null ? getConnectivityIdentifier() : null);
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("isCancellable") != null))) {
      obj.setIsCancellable(getIsCancellable());
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("partition") != null))) {
      obj.setPartition(getPartition() != null ? getPartition() : null);
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("owner") != null))) {
      obj.setOwner(getOwner() != null ? getOwner() : null);
    }
    if ((!isDirty) || ((isDirty) && (dirtyAttrMap.get("permissions") != null))) {
      obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }
    // Extended attributes are replaced as a whole in both modes: the target ends up with exactly
    // this entity's entries.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  /**
   * Copies every scalar attribute with no dirty check and leaves extended attributes and
   * relationships alone. A null target is ignored, and a target that is not a
   * PipeConfigurationVersionDAO makes the cast throw ClassCastException.
   */
  public void copyPrimitiveTypesTo(PipeConfigurationVersion target)
  {
    if (target == null) {
      return;
    }
    PipeConfigurationVersionDAO obj = (PipeConfigurationVersionDAO)target;
    super.copyPrimitiveTypesTo(obj);
    obj.setVersionNumber(getVersionNumber());
    obj.setAction(getAction());
    obj.setConfigState(getConfigState());
    obj.setConnectivityIdentifier(getConnectivityIdentifier() != null ? getConnectivityIdentifier() : null);
    obj.setIsCancellable(getIsCancellable());
    obj.setPartition(getPartition() != null ? getPartition() : null);
    obj.setOwner(getOwner() != null ? getOwner() : null);
    obj.setPermissions(getPermissions() != null ? getPermissions() : null);
  }
  
  /**
   * Intentionally empty: no foreign-key relations are copied for this type.
   */
  public void copyFKRelationsTo(PipeConfigurationVersion target) {}
  
  public Class getEntityType()
  {
    // Reports the public interface type, not this implementation class.
    return PipeConfigurationVersion.class;
  }
  
  /**
   * Does nothing for this entity.
   */
  public void makeTransient() {}
  
  public int getVersionNumber()
  {
    return this.versionNumber;
  }
  
  public void setVersionNumber(int versionNumber)
  {
    this.versionNumber = versionNumber;
  }
  
  public ConfigurationAction getAction()
  {
    return this.action;
  }
  
  public void setAction(ConfigurationAction action)
  {
    this.action = action;
  }
  
  public ConfigurationStatus getConfigState()
  {
    return this.configState;
  }
  
  public void setConfigState(ConfigurationStatus configState)
  {
    this.configState = configState;
  }
  
  public String getConnectivityIdentifier()
  {
    return this.connectivityIdentifier;
  }
  
  public void setConnectivityIdentifier(String connectivityIdentifier)
  {
    this.connectivityIdentifier = connectivityIdentifier;
  }
  
  public boolean getIsCancellable()
  {
    return this.isCancellable;
  }
  
  public void setIsCancellable(boolean isCancellable)
  {
    this.isCancellable = isCancellable;
  }
  
  public String getPartition()
  {
    return this.partition;
  }
  
  public void setPartition(String partition)
  {
    this.partition = partition;
  }
  
  public String getOwner()
  {
    return this.owner;
  }
  
  public void setOwner(String owner)
  {
    this.owner = owner;
  }
  
  public String getPermissions()
  {
    return this.permissions;
  }
  
  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }
  
  public Pipe getPipe()
  {
    // The pipe is lazily fetched, so the first call on a managed instance may trigger a load.
    return this.pipe;
  }
  
  public void setPipe(Pipe pipe)
  {
    // By default the pipe's configurations collection is kept in step with this back-reference.
    setPipe(pipe, true);
  }
  
  /**
   * The cast throws ClassCastException for any Pipe that is not a PipeBaseDAO. With isList false,
   * only the field changes. Moving from pipe A to pipe B removes this version from A's
   * configurations and adds it to B's, skipping any pipe that is deleted or has a null collection.
   */
  public void setPipe(Pipe pipe, boolean isList)
  {
    PipeBaseDAO pipeDAO = (PipeBaseDAO)pipe;
    if (pipeDAO != this.pipe)
    {
      // A deleted old pipe's collection is left untouched.
      if ((isList) && (this.pipe != null) && (!this.pipe.isDeleted()))
      {
        if (this.pipe.getConfigurations() != null) {
          this.pipe.getConfigurations().remove(this);
        }
      }
      this.pipe = pipeDAO;
      if ((isList) && (pipeDAO != null) && (!pipeDAO.isDeleted()))
      {
        if (pipeDAO.getConfigurations() != null) {
          pipeDAO.getConfigurations().add(this);
        }
      }
    }
    else if ((pipeDAO != null) && (isList) && 
      (this.pipe.getConfigurations() != null) && (!this.pipe.getConfigurations().contains(this))) {
      this.pipe.getConfigurations().add(this);
    }
  }
  
  @OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeConfigurationItemDAO.class, mappedBy="configuration")
  @PrivateOwned
  @OrderColumn(name="CONFIGITEMS_ORDER")
  private List<PipeConfigurationItem> configItems;
  /**
   * Cached wrapper around a list supplied by the persistence provider; not persisted.
   */
  @Transient
  private InvArrayList<PipeConfigurationItem> configItemsWrapper = null;
  
  /**
   * Creates an empty InvArrayList on first access, so the result is never null. When the inherited
   * useWrapper flag is set and the field holds a plain provider list, a single cached wrapper is
   * returned around it. That wrapper is pointed at the current list each time, so callers always
   * get InvArrayList behaviour.
   */
  public List<PipeConfigurationItem> getConfigItems()
  {
    if (this.configItems == null) {
      this.configItems = new InvArrayList(null, this, "CONFIGITEMS_ORDER", "configItems", PipeConfigurationVersion.class, PipeConfigurationItemDAO.class, "configuration", false, true);
    }
    if ((useWrapper) && (!(this.configItems instanceof InvArrayList)))
    {
      if (this.configItemsWrapper == null) {
        this.configItemsWrapper = new InvArrayList(this.configItems, this, "CONFIGITEMS_ORDER", "configItems", PipeConfigurationVersion.class, PipeConfigurationItemDAO.class, "configuration", false, true);
      } else if (this.configItems != this.configItemsWrapper.getProxy()) {
        this.configItemsWrapper.setProxy(this.configItems);
      }
      return this.configItemsWrapper;
    }
    return this.configItems;
  }
  
  /**
   * The given list is never stored. The current list is cleared, and then each element's
   * setConfiguration(this) is called, so ownership is set through the item side. Elements must be
   * PipeConfigurationItemDAO instances. Passing the same list that getConfigItems returns does
   * nothing.
   */
  public void setConfigItems(List<PipeConfigurationItem> value)
  {
    List<PipeConfigurationItem> fireList = getConfigItems();
    if (fireList != value)
    {
      if (fireList != null) {
        fireList.clear();
      }
      if (value != null) {
        // The loop runs over a copy, so it is unaffected if the back-reference setters change
        // value.
        for (PipeConfigurationItem element : new ArrayList<PipeConfigurationItem>(value)) {
          ((PipeConfigurationItemDAO)element).setConfiguration(this);
        }
      }
    }
  }
  
  /**
   * A one-to-one link to the earlier version. Merge and persist cascade to it, but removal does
   * not.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="PREVIOUSCONFIGURATION")
  private PipeConfigurationVersionDAO previousConfiguration;
  
  public PipeConfigurationVersion getPreviousConfiguration()
  {
    return this.previousConfiguration;
  }
  
  /**
   * A transient target is persisted first only when a transaction is active, this entity is
   * already persistent and the target is not deleted. In every other case the reference is just
   * assigned. A non-DAO value makes the cast throw ClassCastException.
   */
  public void setPreviousConfiguration(PipeConfigurationVersion value)
  {
    PipeConfigurationVersionDAO previousConfigurationDAO = (PipeConfigurationVersionDAO)value;
    if ((isTransactionActive()) && (previousConfigurationDAO != null) && (!previousConfigurationDAO.isDeleted()) && (isPersistent()) && (previousConfigurationDAO.isTransient())) {
      getPersistenceManager().persist(previousConfigurationDAO);
    }
    this.previousConfiguration = previousConfigurationDAO;
  }
  
  /**
   * A-end property location, joined through APROPERTYLOCATION, with the same merge/persist cascade
   * as previousConfiguration.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="APROPERTYLOCATION")
  private PropertyLocationDAO aPropertyLocation;
  
  public PropertyLocation getAPropertyLocation()
  {
    return this.aPropertyLocation;
  }
  
  /**
   * Follows the same persist-before-assign rule as setPreviousConfiguration.
   */
  public void setAPropertyLocation(PropertyLocation value)
  {
    PropertyLocationDAO aPropertyLocationDAO = (PropertyLocationDAO)value;
    if ((isTransactionActive()) && (aPropertyLocationDAO != null) && (!aPropertyLocationDAO.isDeleted()) && (isPersistent()) && (aPropertyLocationDAO.isTransient())) {
      getPersistenceManager().persist(aPropertyLocationDAO);
    }
    this.aPropertyLocation = aPropertyLocationDAO;
  }
  
  /**
   * Z-end property location, joined through ZPROPERTYLOCATION.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="ZPROPERTYLOCATION")
  private PropertyLocationDAO zPropertyLocation;
  
  public PropertyLocation getZPropertyLocation()
  {
    return this.zPropertyLocation;
  }
  
  /**
   * Follows the same persist-before-assign rule as setPreviousConfiguration.
   */
  public void setZPropertyLocation(PropertyLocation value)
  {
    PropertyLocationDAO zPropertyLocationDAO = (PropertyLocationDAO)value;
    if ((isTransactionActive()) && (zPropertyLocationDAO != null) && (!zPropertyLocationDAO.isDeleted()) && (isPersistent()) && (zPropertyLocationDAO.isTransient())) {
      getPersistenceManager().persist(zPropertyLocationDAO);
    }
    this.zPropertyLocation = zPropertyLocationDAO;
  }
  
  /**
   * A-end network entity code, joined through ANETWORKENTITYCODE.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="ANETWORKENTITYCODE")
  private NetworkEntityCodeDAO aNetworkEntityCode;
  
  public NetworkEntityCode getANetworkEntityCode()
  {
    return this.aNetworkEntityCode;
  }
  
  /**
   * Follows the same persist-before-assign rule as setPreviousConfiguration.
   */
  public void setANetworkEntityCode(NetworkEntityCode value)
  {
    NetworkEntityCodeDAO aNetworkEntityCodeDAO = (NetworkEntityCodeDAO)value;
    if ((isTransactionActive()) && (aNetworkEntityCodeDAO != null) && (!aNetworkEntityCodeDAO.isDeleted()) && (isPersistent()) && (aNetworkEntityCodeDAO.isTransient())) {
      getPersistenceManager().persist(aNetworkEntityCodeDAO);
    }
    this.aNetworkEntityCode = aNetworkEntityCodeDAO;
  }
  
  /**
   * Z-end network entity code, joined through ZNETWORKENTITYCODE.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="ZNETWORKENTITYCODE")
  private NetworkEntityCodeDAO zNetworkEntityCode;
  
  public NetworkEntityCode getZNetworkEntityCode()
  {
    return this.zNetworkEntityCode;
  }
  
  /**
   * Follows the same persist-before-assign rule as setPreviousConfiguration.
   */
  public void setZNetworkEntityCode(NetworkEntityCode value)
  {
    NetworkEntityCodeDAO zNetworkEntityCodeDAO = (NetworkEntityCodeDAO)value;
    if ((isTransactionActive()) && (zNetworkEntityCodeDAO != null) && (!zNetworkEntityCodeDAO.isDeleted()) && (isPersistent()) && (zNetworkEntityCodeDAO.isTransient())) {
      getPersistenceManager().persist(zNetworkEntityCodeDAO);
    }
    this.zNetworkEntityCode = zNetworkEntityCodeDAO;
  }
  
  /**
   * TP relations where this version is the originating end. They are owned by the relation's
   * "originating" field, deleted when dropped from the list, and ordered by ORIGINATINGTPS_ORDER.
   */
  @OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeTPPipeTPRelDAO.class, mappedBy="originating")
  @PrivateOwned
  @OrderColumn(name="ORIGINATINGTPS_ORDER")
  private List<PipeTPPipeTPRel> originatingTPs;
  @Transient
  private InvArrayList<PipeTPPipeTPRel> originatingTPsWrapper = null;
  
  /**
   * Uses the same lazy-creation and wrapper logic as getConfigItems, with PipeTPPipeTPRelBaseDAO
   * as the element class.
   */
  public List<PipeTPPipeTPRel> getOriginatingTPs()
  {
    if (this.originatingTPs == null) {
      this.originatingTPs = new InvArrayList(null, this, "ORIGINATINGTPS_ORDER", "originatingTPs", PipeConfigurationVersion.class, PipeTPPipeTPRelBaseDAO.class, "originating", false, true);
    }
    if ((useWrapper) && (!(this.originatingTPs instanceof InvArrayList)))
    {
      if (this.originatingTPsWrapper == null) {
        this.originatingTPsWrapper = new InvArrayList(this.originatingTPs, this, "ORIGINATINGTPS_ORDER", "originatingTPs", PipeConfigurationVersion.class, PipeTPPipeTPRelBaseDAO.class, "originating", false, true);
      } else if (this.originatingTPs != this.originatingTPsWrapper.getProxy()) {
        this.originatingTPsWrapper.setProxy(this.originatingTPs);
      }
      return this.originatingTPsWrapper;
    }
    return this.originatingTPs;
  }
  
  /**
   * Does not store the list: it clears the current one and calls setOriginating(this) on each
   * element of a copy of value.
   */
  public void setOriginatingTPs(List<PipeTPPipeTPRel> value)
  {
    List<PipeTPPipeTPRel> fireList = getOriginatingTPs();
    if (fireList != value)
    {
      if (fireList != null) {
        fireList.clear();
      }
      if (value != null) {
        for (PipeTPPipeTPRel element : new ArrayList<PipeTPPipeTPRel>(value)) {
          ((PipeTPPipeTPRelBaseDAO)element).setOriginating(this);
        }
      }
    }
  }
  
  /**
   * TP relations where this version is the terminating end, owned by the relation's "terminating"
   * field.
   */
  @OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeTPPipeTPRelDAO.class, mappedBy="terminating")
  @PrivateOwned
  @OrderColumn(name="TERMINATINGTPS_ORDER")
  private List<PipeTPPipeTPRel> terminatingTPs;
  @Transient
  private InvArrayList<PipeTPPipeTPRel> terminatingTPsWrapper = null;
  
  /**
   * Uses the same lazy-creation and wrapper logic as getConfigItems.
   */
  public List<PipeTPPipeTPRel> getTerminatingTPs()
  {
    if (this.terminatingTPs == null) {
      this.terminatingTPs = new InvArrayList(null, this, "TERMINATINGTPS_ORDER", "terminatingTPs", PipeConfigurationVersion.class, PipeTPPipeTPRelBaseDAO.class, "terminating", false, true);
    }
    if ((useWrapper) && (!(this.terminatingTPs instanceof InvArrayList)))
    {
      if (this.terminatingTPsWrapper == null) {
        this.terminatingTPsWrapper = new InvArrayList(this.terminatingTPs, this, "TERMINATINGTPS_ORDER", "terminatingTPs", PipeConfigurationVersion.class, PipeTPPipeTPRelBaseDAO.class, "terminating", false, true);
      } else if (this.terminatingTPs != this.terminatingTPsWrapper.getProxy()) {
        this.terminatingTPsWrapper.setProxy(this.terminatingTPs);
      }
      return this.terminatingTPsWrapper;
    }
    return this.terminatingTPs;
  }
  
  /**
   * Does not store the list: it clears the current one and calls setTerminating(this) on each
   * element of a copy of value.
   */
  public void setTerminatingTPs(List<PipeTPPipeTPRel> value)
  {
    List<PipeTPPipeTPRel> fireList = getTerminatingTPs();
    if (fireList != value)
    {
      if (fireList != null) {
        fireList.clear();
      }
      if (value != null) {
        for (PipeTPPipeTPRel element : new ArrayList<PipeTPPipeTPRel>(value)) {
          ((PipeTPPipeTPRelBaseDAO)element).setTerminating(this);
        }
      }
    }
  }
  
  public void postLoad()
  {
    // A row loaded without an entity class name gets this class's name before the superclass's
    // post-load handling runs.
    if (getEntityClass() == null)
    {
      setEntityClass("PipeConfigurationVersionDAO");
    }
    super.postLoad();
  }
  
  public void preRemove()
  {
    // Superclass handling runs first. After that, setPipe(null) takes this version out of the
    // pipe's configurations, and each one-to-one reference is cleared; a null value never takes
    // the persist branch. The child lists are not touched here, since their mappings cascade
    // removal.
    super.preRemove();
    
    setPipe(null);
    setPreviousConfiguration(null);
    setAPropertyLocation(null);
    setZPropertyLocation(null);
    setANetworkEntityCode(null);
    setZNetworkEntityCode(null);
  }
  
  public void prePersist()
  {
    // These lifecycle overrides only delegate, so their behaviour is whatever
    // BusinessInteractionDAO defines.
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
    // The descriptor-event overrides below also only delegate to the superclass.
    super.prePersist(event);
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    // Fills in the class name before the superclass runs if it is missing, then sets it again
    // afterwards. The inserted row therefore carries this class's name even if the superclass
    // changed it.
    if (getEntityClass() == null)
    {
      setEntityClass("PipeConfigurationVersionDAO");
    }
    super.aboutToInsert(event);
    this.entityClass = "PipeConfigurationVersionDAO";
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
  
  // Guards against recursion when related entities print this one.
  @Transient
  private boolean inToString = false;
  
  /**
   * Builds "[ ClassName oid=... !PTDND!=" followed by five T/F flags for persistent,
   * transactional, detached, new and deleted. For example, "TTFFF" is a persistent, transactional,
   * attached, old, live instance. A deleted instance ends with " DELETED ]"; any other appends
   * entityVersion and the attribute list.
   */
  public String toString()
  {
    if (!this.inToString)
    {
      this.inToString = true;
      char isPTDND = '.';
      if (isPersistent()) {
        isPTDND = 'T';
      } else {
        isPTDND = 'F';
      }
      char isTransact = '.';
      if (isTransactional()) {
        isTransact = 'T';
      } else {
        isTransact = 'F';
      }
      char isDetached = '.';
      if (isDetached()) {
        isDetached = 'T';
      } else {
        isDetached = 'F';
      }
      char isNew = '.';
      if (isNew()) {
        isNew = 'T';
      } else {
        isNew = 'F';
      }
      char isDeleted = '.';
      if (isDeleted()) {
        isDeleted = 'T';
      } else {
        isDeleted = 'F';
      }
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(isPTDND);
      builder.append(isTransact);
      builder.append(isDetached);
      builder.append(isNew);
      builder.append(isDeleted);
      if (isDeleted())
      {
        builder.append(" DELETED ]");
        // The guard is reset on every return path, so a later call prints in full again.
        this.inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      this.inToString = false;
      return builder.toString();
    }
    // Reached only by a re-entrant call. It clears the flag and returns just the class name and
    // oid.
    this.inToString = false;
    
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  
  /**
   * Appends the superclass's fields first, then this class's scalars. No relationships are
   * appended here.
   */
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);
    builder.append(" versionNumber=");
    builder.append(getVersionNumber());
    builder.append(" action=");
    builder.append(getAction());
    builder.append(" configState=");
    builder.append(getConfigState());
    builder.append(" connectivityIdentifier=");
    builder.append(getConnectivityIdentifier());
    builder.append(" isCancellable=");
    builder.append(getIsCancellable());
    builder.append(" partition=");
    builder.append(getPartition());
    builder.append(" owner=");
    builder.append(getOwner());
    builder.append(" permissions=");
    builder.append(getPermissions());
    return builder.toString();
  }
  
  /**
   * Joins name, version number and id with " - ". For example, name "P1", version 3 and id "X"
   * give "P1 - 3 - X". A null name with version 0 and id "X" gives just "X", because neither
   * separator is added while the string is still empty.
   */
  public String getDisplayInfo()
  {
    String displayInfo = "";
    if (getName() != null) {
      displayInfo = displayInfo + getName();
    }
    if (displayInfo.length() > 0) {
      displayInfo = displayInfo + " - ";
    }
    if (getVersionNumber() != 0) {
      displayInfo = displayInfo + getVersionNumber();
    }
    if (displayInfo.length() > 0) {
      displayInfo = displayInfo + " - ";
    }
    if (getId() != null) {
      displayInfo = displayInfo + getId();
    }
    return displayInfo;
  }
  
  public void sortConfigItems()
  {
    // Reads the field directly, so a list that was never created or loaded is not created here.
    if (this.configItems == null) {
      return;
    }
    Comparator<PipeConfigurationItem> comparator = new Comparator<PipeConfigurationItem>()
    {
      public int compare(PipeConfigurationItem ci1, PipeConfigurationItem ci2)
      {
        return 0;
      }
    };
    Collections.sort(this.configItems, comparator);
  }
  
  /**
   * Returns the first item whose type is CONFIG, or null if there is none. getConfigItems creates
   * the list if needed.
   */
  public InventoryConfigurationItem getConfigItemTypeConfig()
  {
    if (getConfigItems() == null) {
      return null;
    }
    for (PipeConfigurationItem ci : getConfigItems()) {
      if (ci.getConfigType() == ConfigurationType.CONFIG) {
        return ci;
      }
    }
    return null;
  }
  
  public InventoryConfigurationSpec getConfigSpec()
  {
    // Looks up the CONFIG item twice, scanning the list each time, and returns null when there is
    // none.
    if (getConfigItemTypeConfig() == null) {
      return null;
    }
    return getConfigItemTypeConfig().getConfigSpec();
  }
  
  public void setConfigSpec(InventoryConfigurationSpec configSpec)
  {
    // With no CONFIG item, the spec is silently dropped.
    if (getConfigItemTypeConfig() == null) {
      return;
    }
    getConfigItemTypeConfig().setConfigSpec(configSpec);
  }
  
  public String getVersionId()
  {
    // The version id is the inherited id field under another name.
    return super.getId();
  }
  
  public void setVersionId(String versionId)
  {
    super.setId(versionId);
  }
  
  public void setConfigurable(Configurable configurable)
  {
    // Only Pipe instances are applied. Any other configurable, or null, is ignored, so this method
    // cannot clear the pipe.
    if ((configurable instanceof Pipe)) {
      setPipe((Pipe)configurable);
    }
  }
  
  public Configurable getConfigurable()
  {
    // The configurable of a pipe configuration version is its pipe.
    return getPipe();
  }
  
  public void setPreviousConfiguration(InventoryConfigurationVersion previousConfig)
  {
    // Bridges the generic interface to the typed setter. A previous version of any other type
    // makes the cast throw ClassCastException.
    setPreviousConfiguration((PipeConfigurationVersion)previousConfig);
  }
}
