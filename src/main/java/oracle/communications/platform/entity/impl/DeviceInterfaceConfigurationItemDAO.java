/*
 * Maps a device interface configuration item to the DIConfigurationItem table as a JPA entity. It
 * holds scalar fields (name, value, configItemId, label, type and action enums) and links to an
 * owning configuration version, a specification, a parent item with an ordered child list, a
 * one-to-one dependency pair, and a private set of characteristics. Setters for bidirectional
 * links update the other side as well, and collection getters create Inv wrapper collections
 * lazily. Lifecycle callbacks unlink the item before removal and pass persist, update and remove
 * events to InventoryJPAEventHandler. Assignment and reference accessors check the spec's item
 * option type and share the superclass's single to-entity slot.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigItemOptionType;
import oracle.communications.inventory.api.entity.ConfigurationItemAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItem;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.utils.ConfigurationUtils;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Rows of this subtype carry the discriminator value "DeviceInterfaceConfigurationItemDAO", and
 * PomsCustomizer adjusts the mapping descriptor when it is built.
 */
@InstantiationCopyPolicy
@Entity(name="DeviceInterfaceConfigurationItem")
@Table(name="DIConfigurationItem")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceConfigurationItemDAO")
public class DeviceInterfaceConfigurationItemDAO
						extends BusinessInteractionItemDAO
						implements DeviceInterfaceConfigurationItem
{

  private static final long serialVersionUID = 1L;

  /**
   * This method is equivalent to isDirty.
   *
   * @deprecated
   */
  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  /**
   * Returns true if the field has been modified after the initialization.
   */
  @Override
  public boolean isDirty(String fieldName) {
    // A detached instance reports every field as not dirty. Otherwise the check goes to the
    // inherited static isDirty(entity, field) helper.
    if (isDetached()) return false;
    else return isDirty(this, fieldName);
  }

  /**
   * This method is a no op.
   */
  @Override
  @Deprecated
  public void unpopulate(String fieldName){ }

  /**
   * Only the name attribute feeds the business identifier that makeIdentifier builds. Adding a key
   * field here changes identity for every instance.
   */
  private static final String[] keyFieldNames =  { "name" };
  /**
   * Returns a business identifier that can uniquely identify an instance of this
   * entity type.
   */
  @Override
  public Identifier makeIdentifier()
  {
    return  new BusinessIdentifierImpl(this, keyFieldNames);
  }


  @Override
  public Object clone() {

   // Makes a fresh instance and runs a full, non-dirty-only copy. This class's part of copyTo
   // copies scalars and extended attributes only, so the clone starts with no configuration,
   // parent, children, dependency links or characteristics from this level.
   DeviceInterfaceConfigurationItemDAO obj = new DeviceInterfaceConfigurationItemDAO();
   this.copyTo(obj);
   return obj;
  }

  /**
   * Copies all attributes to the target.
   * @param obj
   */
  public void copyTo(DeviceInterfaceConfigurationItemDAO obj)
  {
    this.copyTo(obj, false);
  }

  /**
   * @param obj The target to be copied to; nothing is copied if it is null
   * @param dirtyFieldOnly It is set to true when partial update is used.
   * @throws RuntimeException Any other runtime exception could be thrown by getXXX methods on the source or setXXX methods on the target.
   */
  @SuppressWarnings("unchecked")
  public void copyTo(DeviceInterfaceConfigurationItemDAO obj, boolean dirtyFieldOnly)
  {
    // A null target is ignored. In dirty-only mode an entity with no changes copies nothing at
    // all, including superclass fields and extended attributes.
    if (obj == null) return;
    if (dirtyFieldOnly && !isDirty()) return;

    java.util.Set<String> dirtySet = null;
    // The map is only a name lookup for dirty attributes. For example, if only "label" is dirty,
    // only the setLabel branch below runs and name, value and the rest keep their target values.
    java.util.HashMap<String, String> dirtyMap = new java.util.HashMap();
    if (dirtyFieldOnly == true) {
          dirtySet = getDirtyAttributeNames(this);
          for (String dirtyAttribute : dirtySet) dirtyMap.put(dirtyAttribute, dirtyAttribute);
    }

    // Superclass fields are copied first, in the same mode, so the inherited attributes follow the
    // same dirty-only rule as the fields below.
    super.copyTo(obj, dirtyFieldOnly);
        // Each guard reads as "full copy, or this attribute is dirty". The ternaries pass the same
        // value through, null included.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
          obj.setName( this.getName() != null  ? this.getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
          obj.setValue( this.getValue() != null  ? this.getValue() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configItemId") != null)) {
          // configItemId is a primitive long, so it is copied directly with no null check. A
          // default of 0 is copied as 0.
          obj.setConfigItemId( this.getConfigItemId() );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
          obj.setLabel( this.getLabel() != null  ? this.getLabel() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configType") != null)) {
          obj.setConfigType( this.getConfigType() != null ? this.getConfigType() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configAction") != null)) {
          obj.setConfigAction( this.getConfigAction() != null ? this.getConfigAction() : null);
        }
    // Extended attributes are replaced wholesale even in dirty-only mode. The target map is
    // cleared first, so keys the source lacks are dropped from the target.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copies this entity's primitive attributes to a target entity.
   * The target entity must be of the same type as this entity.
   *
   * @param target Entity to be copied to; nothing is copied if it is null.
   *
   * @throws RuntimeException Any other runtime exception could be thrown from getXXX methods on the source entity
   * or setXXX methods on the target entity.
   *
   */
  public void copyPrimitiveTypesTo(DeviceInterfaceConfigurationItem target) {

    if (target == null) return;
    // A target of any other DeviceInterfaceConfigurationItem implementation fails here with
    // ClassCastException. Unlike copyTo, this copies every scalar without checking dirty state and
    // leaves extended attributes alone.
    DeviceInterfaceConfigurationItemDAO obj =
      (DeviceInterfaceConfigurationItemDAO)target;

    super.copyPrimitiveTypesTo(obj);

    obj.setName( this.getName() != null  ? this.getName() : null);
    obj.setValue( this.getValue() != null  ? this.getValue() : null);
    obj.setConfigItemId( this.getConfigItemId() );
    obj.setLabel( this.getLabel() != null  ? this.getLabel() : null);
    obj.setConfigType( this.getConfigType() != null ? this.getConfigType() : null);
    obj.setConfigAction( this.getConfigAction() != null ? this.getConfigAction() : null);

  }

  /**
   * No association attributes are copied.
   */
  public void copyFKRelationsTo(DeviceInterfaceConfigurationItem target) { }

  @Override
  public Class getEntityType() {
    // Returns the API interface rather than the DAO class, so callers that look entities up by
    // type see the public type.
    return DeviceInterfaceConfigurationItem.class;
  }

  /**
   * Overridden as a no-op, so a call on this entity changes nothing at this level.
   */
  @Override
  public void makeTransient() { }



  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void setName(String name) {
      this.name = name;
  }
  private String name;

  @Override
  public String getValue() {
    return this.value;
  }

  @Override
  public void setValue(String value) {
      this.value = value;
  }
  private String value;

  @Override
  public long getConfigItemId() {
    return this.configItemId;
  }

  @Override
  public void setConfigItemId(long configItemId) {
      this.configItemId = configItemId;
  }
  private long configItemId;

  @Override
  public String getLabel() {
    return this.label;
  }

  @Override
  public void setLabel(String label) {
      this.label = label;
  }
  private String label;

  @Override
  public ConfigurationType getConfigType() {
    return this.configType;
  }

  @Override
  public void setConfigType(ConfigurationType configType) {
      this.configType = configType;
  }
  
  /**
   * The enum is stored by constant name in a 50-character column. Renaming a ConfigurationType
   * constant would leave existing rows unreadable as that constant.
   */
  @Enumerated(javax.persistence.EnumType.STRING)
  @Column(length=50)
  private ConfigurationType configType;

  @Override
  public ConfigurationItemAction getConfigAction() {
    return this.configAction;
  }

  @Override
  public void setConfigAction(ConfigurationItemAction configAction) {
      this.configAction = configAction;
  }
  
  /**
   * ConfigurationItemAction is stored by name in the same way as configType, so the same rule
   * about renaming constants applies.
   */
  @Enumerated(javax.persistence.EnumType.STRING)
  @Column(length=50)
  private ConfigurationItemAction configAction;

  @Override
  public Set<DeviceInterfaceConfigurationItemCharacteristic> getCharacteristics() {
    // The set is created on first access as an InvHashSet owned by this item. It is told the
    // inverse field on the characteristic side, charOwner, and the concrete DAO class of its
    // elements.
    if (this.characteristics == null) {
      this.characteristics = new InvHashSet(null, this, "characteristics"
                  , DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemCharacteristicDAO.class, "charOwner", false
                  , true);
    }
    // The raw field is returned when wrapping is off or the field already holds an InvHashSet. Any
    // other set, such as one the persistence provider installs on load, is wrapped below instead.
    if (!useWrapper || this.characteristics instanceof oracle.communications.inventory.api.entity.common.InvHashSet) return this.characteristics;
    if (this.characteristicsWrapper == null) {
      this.characteristicsWrapper = new InvHashSet(this.characteristics, this, "characteristics"
                  , DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemCharacteristicDAO.class, "charOwner", false
                  , true);
    }
    else {
      // The cached wrapper is reused and re-pointed at the current field object whenever the field
      // was replaced, so callers always see the live backing set.
      if (this.characteristics != this.characteristicsWrapper.getProxy()) this.characteristicsWrapper.setProxy(this.characteristics);
    }
    return this.characteristicsWrapper;
  }

  
  @Override
  public void setCharacteristics(Set<DeviceInterfaceConfigurationItemCharacteristic> characteristics) {
    // Passing the same set instance is a no-op. Otherwise the current set is cleared and each new
    // element is attached through setCharOwner rather than added directly, so the owning side of
    // the mapping is what changes. Passing null only clears. Each element must be a
    // DeviceInterfaceConfigurationItemCharacteristicDAO or the cast fails.
    java.util.Set<DeviceInterfaceConfigurationItemCharacteristic> current = this.getCharacteristics();
    if (current != characteristics) {
      if (current != null) current.clear();
      if (characteristics != null) {
        // A snapshot of the argument is iterated, so the loop is unaffected if the passed set
        // changes during the setCharOwner calls.
        for (DeviceInterfaceConfigurationItemCharacteristic element : new ArrayList<DeviceInterfaceConfigurationItemCharacteristic>(characteristics)) ((DeviceInterfaceConfigurationItemCharacteristicDAO)element).setCharOwner(this);
      }
    }
  }
  @OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=javax.persistence.FetchType.LAZY, targetEntity=DeviceInterfaceConfigurationItemCharacteristicDAO.class, mappedBy="charOwner")
                @PrivateOwned
  private Set<DeviceInterfaceConfigurationItemCharacteristic> characteristics;
  
  /**
   * A name-keyed view built by getCharacteristicMap and cached here. It is neither persisted nor
   * serialized, and resetCharacteristicMap discards it.
   */
  @Transient
  private transient java.util.Map<String, DeviceInterfaceConfigurationItemCharacteristic> characteristicMap = null;
  
  /**
   * The cached wrapper from getCharacteristics, kept so repeated calls return the same object
   * while the backing set is unchanged.
   */
  @Transient
  private InvHashSet<DeviceInterfaceConfigurationItemCharacteristic> characteristicsWrapper = null;

  @Override
  public DeviceInterfaceConfigurationVersion getConfiguration() {
    return this.configuration;
  }

  @Override
  public void setConfiguration(DeviceInterfaceConfigurationVersion newConfiguration) {
    // The interface setter always keeps the version's item list in step.
    setConfiguration(newConfiguration, true);
  }
  
  /**
   * When updateCollection is false only this field changes, so the caller must fix the version's
   * list. When the version changes, this item is removed from the old version's list (unless that
   * version is deleted) and added to the new one's. For example, moving from version A to B takes
   * it out of A's items and appends it to B's. Setting the same version again re-adds the item
   * only if it is missing from that version's list.
   */
  public void setConfiguration(DeviceInterfaceConfigurationVersion newConfiguration, boolean updateCollection) {
    DeviceInterfaceConfigurationVersionDAO configuration = (DeviceInterfaceConfigurationVersionDAO)newConfiguration;
    if (configuration != this.configuration) {
      if (updateCollection && this.configuration != null && !this.configuration.isDeleted() && this.configuration.getConfigItems() != null) {
        this.configuration.getConfigItems().remove(this);
      }
      this.configuration = configuration;
      if (updateCollection && configuration != null && !configuration.isDeleted() && configuration.getConfigItems() != null) {
        configuration.getConfigItems().add(this);
      }
    }
    else if (configuration != null && updateCollection && configuration != null && this.configuration.getConfigItems() != null && !this.configuration.getConfigItems().contains(this)) {
      this.configuration.getConfigItems().add(this);
    }
  }
  
  /**
   * The owning side of the item-to-version link. The CONFIGURATION column on this row holds the
   * key, and the version is loaded lazily.
   */
  @ManyToOne(targetEntity=DeviceInterfaceConfigurationVersionDAO.class,fetch=javax.persistence.FetchType.LAZY)@JoinColumn(name="CONFIGURATION")
  private DeviceInterfaceConfigurationVersionDAO configuration;

  @Override
  public InventoryConfigurationSpec getConfigSpec() {
    return this.configSpec;
  }

  @Override
  public void setConfigSpec(InventoryConfigurationSpec newConfigSpec) {
    InventoryConfigurationSpecDAO configSpec = (InventoryConfigurationSpecDAO)newConfigSpec;
    // A new spec that is still transient is persisted first, but only when a transaction is active
    // and this item is already persistent. This keeps a managed item from pointing at an unmanaged
    // spec. A null spec just clears the field.
    if (this.isTransactionActive() && configSpec != null && !configSpec.isDeleted() && this.isPersistent() && configSpec.isTransient()) {
        this.getPersistenceManager().persist(configSpec);
    }
    this.configSpec = configSpec;
  }
  
  /**
   * Saves and merges cascade from the item to its spec but removes do not, so deleting the item
   * leaves the spec row in place.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)@JoinColumn(name="CONFIGSPEC")
  private InventoryConfigurationSpecDAO configSpec;

  @Override
  public DeviceInterfaceConfigurationItem getParentConfigItem() {
    return this.parentConfigItem;
  }

  @Override
  public void setParentConfigItem(DeviceInterfaceConfigurationItem newParentConfigItem) {
    setParentConfigItem(newParentConfigItem, true);
  }
  
  /**
   * Works like setConfiguration, but keeps the parent's childConfigItems list in step. The item
   * leaves the old parent's children (unless that parent is deleted) and is appended to the new
   * parent's. A null parent turns the item into a root.
   */
  public void setParentConfigItem(DeviceInterfaceConfigurationItem newParentConfigItem, boolean updateCollection) {
    DeviceInterfaceConfigurationItemDAO parentConfigItem = (DeviceInterfaceConfigurationItemDAO)newParentConfigItem;
    if (parentConfigItem != this.parentConfigItem) {
      if (updateCollection && this.parentConfigItem != null && !this.parentConfigItem.isDeleted() && this.parentConfigItem.getChildConfigItems() != null) {
        this.parentConfigItem.getChildConfigItems().remove(this);
      }
      this.parentConfigItem = parentConfigItem;
      if (updateCollection && parentConfigItem != null && !parentConfigItem.isDeleted() && parentConfigItem.getChildConfigItems() != null) {
        parentConfigItem.getChildConfigItems().add(this);
      }
    }
    else if (parentConfigItem != null && updateCollection && parentConfigItem != null && this.parentConfigItem.getChildConfigItems() != null && !this.parentConfigItem.getChildConfigItems().contains(this)) {
      this.parentConfigItem.getChildConfigItems().add(this);
    }
  }
  
  /**
   * A self-referencing many-to-one. The PARENTCONFIGITEM column on the child row holds the
   * parent's key, making this the owning side of the tree.
   */
  @ManyToOne(targetEntity=DeviceInterfaceConfigurationItemDAO.class,fetch=javax.persistence.FetchType.LAZY)@JoinColumn(name="PARENTCONFIGITEM")
  private DeviceInterfaceConfigurationItemDAO parentConfigItem;

  @Override
  public List<DeviceInterfaceConfigurationItem> getChildConfigItems() {
    if (this.childConfigItems == null) {
      // Built on first use as an InvArrayList that knows the order column CHILDCONFIGITEMS_ORDER
      // and the inverse field parentConfigItem on each child.
      this.childConfigItems = new InvArrayList(null, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems"
                  , DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemDAO.class, "parentConfigItem", false
                  , true);
    }
    // Wrapping follows the same rule as getCharacteristics. A raw list that is not an InvArrayList
    // is wrapped, and the wrapper is re-pointed whenever the field object changes.
    if (!useWrapper || this.childConfigItems instanceof oracle.communications.inventory.api.entity.common.InvArrayList) return this.childConfigItems;
    if (this.childConfigItemsWrapper == null) {
      this.childConfigItemsWrapper = new InvArrayList(this.childConfigItems, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems"
                  , DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemDAO.class, "parentConfigItem", false
                  , true);
    }
    else {
      if (this.childConfigItems != this.childConfigItemsWrapper.getProxy()) this.childConfigItemsWrapper.setProxy(this.childConfigItems);
    }
    return this.childConfigItemsWrapper;
  }

  
  @Override
  public void setChildConfigItems(List<DeviceInterfaceConfigurationItem> childConfigItems) {
    // Clears the current children, then re-parents each element from a snapshot of the argument.
    // Each setParentConfigItem call appends the element to this list, so the new children follow
    // the order of the passed list. Passing null leaves the item with no children.
    java.util.List<DeviceInterfaceConfigurationItem> current = this.getChildConfigItems();
    if (current != childConfigItems) {
      if (current != null) current.clear();
      if (childConfigItems != null) {
        for (DeviceInterfaceConfigurationItem element : new ArrayList<DeviceInterfaceConfigurationItem>(childConfigItems)) ((DeviceInterfaceConfigurationItemDAO)element).setParentConfigItem(this);
      }
    }
  }
  @OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=javax.persistence.FetchType.LAZY, targetEntity=DeviceInterfaceConfigurationItemDAO.class, mappedBy="parentConfigItem")
                @PrivateOwned@OrderColumn(name="CHILDCONFIGITEMS_ORDER")
  private List<DeviceInterfaceConfigurationItem> childConfigItems;
  
  @Transient
  private InvArrayList<DeviceInterfaceConfigurationItem> childConfigItemsWrapper = null;

  @Override
  public DeviceInterfaceConfigurationItem getDepChildConfigItem() {
    return this.depChildConfigItem;
  }

  /**
   * Sets only this side of the dependency link. The partner's full setter uses it to unlink the
   * old partner without calling back into this item.
   */
  public void setDepChildConfigItemOnly(DeviceInterfaceConfigurationItem depChildConfigItem) {
    this.depChildConfigItem = (DeviceInterfaceConfigurationItemDAO)depChildConfigItem;
  }
  
  @Override
  public void setDepChildConfigItem(DeviceInterfaceConfigurationItem newDepChildConfigItem) {
    DeviceInterfaceConfigurationItemDAO depChildConfigItem = (DeviceInterfaceConfigurationItemDAO)newDepChildConfigItem;
    getDepChildConfigItem();
    DeviceInterfaceConfigurationItem existingObj = this.depChildConfigItem;
    // When the partner changes, the field is nulled first and the old partner's parent link is
    // cleared through the Only setter. A transient new partner is persisted under the same
    // conditions as setConfigSpec, and the link is then made. For example,
    // A.setDepChildConfigItem(B) sets A's child to B and calls B.setDepParentConfigItem(A). That
    // call clears any old link between B and another item X, sets B's parent to A, and calls
    // A.setDepChildConfigItem(B), which stops at the equality check because A already points at B.
    if (depChildConfigItem != existingObj) {
      this.depChildConfigItem = null;
      if (existingObj != null && !existingObj.isDeleted()) ((DeviceInterfaceConfigurationItemDAO) existingObj).setDepParentConfigItemOnly(null);
      if (this.isTransactionActive() && depChildConfigItem != null && !depChildConfigItem.isDeleted() && this.isPersistent() && depChildConfigItem.isTransient()) {
        this.getPersistenceManager().persist(depChildConfigItem);
      }
      this.depChildConfigItem = depChildConfigItem;
      if (depChildConfigItem != null && !depChildConfigItem.isDeleted()) depChildConfigItem.setDepParentConfigItem(this);
    }
  }
  
  /**
   * The owning side of the dependency pair. Only this field writes a column, DEPCHILDCONFIGITEM,
   * on the parent's row.
   */
  @OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)@JoinColumn(name="DEPCHILDCONFIGITEM")
  private DeviceInterfaceConfigurationItemDAO depChildConfigItem;

  @Override
  public DeviceInterfaceConfigurationItem getDepParentConfigItem() {
    return this.depParentConfigItem;
  }

  /**
   * The mirror of setDepChildConfigItemOnly. It changes only this field, with no callback to the
   * partner.
   */
  public void setDepParentConfigItemOnly(DeviceInterfaceConfigurationItem newDepParentConfigItem) {
    this.depParentConfigItem = (DeviceInterfaceConfigurationItemDAO)newDepParentConfigItem;
  }

  
  @Override
  public void setDepParentConfigItem(DeviceInterfaceConfigurationItem newDepParentConfigItem) {
    DeviceInterfaceConfigurationItemDAO depParentConfigItem = (DeviceInterfaceConfigurationItemDAO)newDepParentConfigItem;
    getDepParentConfigItem();
    DeviceInterfaceConfigurationItem existingObj = this.depParentConfigItem;
    // The mirror of setDepChildConfigItem. It clears the old parent's child link without
    // recursion, persists a transient new parent when the item is managed in an active
    // transaction, and then calls the new parent's full setter. That setter returns at once
    // because its child already equals this item.
    if (depParentConfigItem != existingObj) {
      this.depParentConfigItem = null;
      if (existingObj != null && !existingObj.isDeleted()) ((DeviceInterfaceConfigurationItemDAO) existingObj).setDepChildConfigItemOnly(null);
      if (this.isTransactionActive() && depParentConfigItem != null && !depParentConfigItem.isDeleted() && this.isPersistent() && depParentConfigItem.isTransient()) {
        this.getPersistenceManager().persist(depParentConfigItem);
      }
      this.depParentConfigItem = depParentConfigItem;
      if (depParentConfigItem != null && !depParentConfigItem.isDeleted()) depParentConfigItem.setDepChildConfigItem(this);
    }
  }
  /**
   * The inverse side, mapped by depChildConfigItem. Setting only this field does not change the
   * database, which is why setDepParentConfigItem also updates the partner's owning field.
   */
  @OneToOne(mappedBy = "depChildConfigItem", cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
  private DeviceInterfaceConfigurationItemDAO depParentConfigItem;
    
      
  @Override
  public void postLoad() {
    // Rows loaded without an entity class name get this DAO's name before the superclass post-load
    // logic runs.
    if (getEntityClass() == null) setEntityClass("DeviceInterfaceConfigurationItemDAO");
    super.postLoad();
  }
  
  @Override
  public void preRemove() {
  
    //handle before removal of the object
    super.preRemove();
    // The item is unlinked from its version, its spec and its parent, so those lists no longer
    // hold it. Both sides of the dependency pair are also cleared. Children and characteristics
    // are not unlinked here, because they are cascade-removed and private-owned. The event handler
    // is called only after these links are cleared.
    setConfiguration(null);
    setConfigSpec(null);
    setParentConfigItem(null);
    setDepChildConfigItem(null);
    setDepParentConfigItem(null);
    oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "3");
  }
  @Override
  public void prePersist() {
  
    //handle before persisting the object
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

/**
 * Provider-level pre-persist. It runs the superclass logic, then passes the event to
 * InventoryJPAEventHandler with code "1".
 */
@Override
@SuppressWarnings("unchecked")
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.prePersist(event); 
    oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "1");
  }
@Override
@SuppressWarnings("unchecked")
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
   // The default name is set before the superclass hook sees the row. After that hook the field is
   // forced to this DAO's name anyway, so every inserted row records this class regardless of any
   // value set earlier.
   if (getEntityClass() == null) setEntityClass("DeviceInterfaceConfigurationItemDAO");
   super.aboutToInsert(event);
   this.entityClass = "DeviceInterfaceConfigurationItemDAO";
  }
/**
 * @param event: DescriptorEvent Object
 */
  @Override
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postInsert(event);
  }
@Override
@SuppressWarnings("unchecked")
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.preUpdate(event);
    // Passes the update to InventoryJPAEventHandler with code "2", after the superclass pre-update
    // logic has run.
    oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "2");
  }
/**
 * @param event: DescriptorEvent Object
 */
  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
/**
 * @param event: DescriptorEvent Object
 */
  @Override
  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postUpdate(event);
  }
/**
 * @param event: DescriptorEvent Object
 */
  @Override
  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.preDelete(event);
  }

  @Override
  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postDelete(event);
  }

  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postMerge(event);
  }

  @Override
  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postBuild(event);
  }

/**
 * @param event: DescriptorEvent Object
 */
  @Override
  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postRefresh(event);
  }
  /**
   * Guards against re-entry. If printing related entities leads back to this instance, the nested
   * call gets a short form instead of recursing.
   */
  @Transient
  private boolean inToString = false;
  
/**
 * Returns a string representation of this class.
 */
  @Override
  public java.lang.String toString() {
    
    if (!inToString) {
      inToString = true;
      // One T/F letter each for persistent, transactional, detached, new and deleted, in the order
      // the !PTDND! label shows.
      char p = this.isPersistent() ? 'T': 'F';
      char t = this.isTransactional() ? 'T': 'F';
      char d = this.isDetached() ? 'T': 'F';
      char n = this.isNew() ? 'T': 'F';
      char dd = this.isDeleted() ? 'T': 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[").append(" ").append(this.getClass().getSimpleName())
      .append(" oid=").append(this.getOid())
      .append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
      // A deleted entity prints only its class, oid and flags, then clears the guard before
      // returning.
      if (this.isDeleted()) {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }

      builder.append(" entityVersion=").append(this.getEntityVersion());
      getToString(builder);
 
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    // Reached only on a re-entrant call, and returns just the class name and oid.
    inToString = false;
    return  "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
  }
/**
 * 
 * @param builder StringBuilder for the entity class instance
 * @return returns the main attributes of this entity in a string format.
 */
  @Override
  protected java.lang.String getToString(StringBuilder builder) {
		// Superclass attributes are appended before this class's scalar fields. Associations are
		// left out of the string.
		super.getToString(builder);
    builder.append(" name=").append(this.getName());
    builder.append(" value=").append(this.getValue());
    builder.append(" configItemId=").append(this.getConfigItemId());
    builder.append(" label=").append(this.getLabel());
    builder.append(" configType=").append(this.getConfigType());
    builder.append(" configAction=").append(this.getConfigAction());
    return builder.toString();
  }
  @Override
  public Specification getSpecification(){
    // The spec doubles as this item's generic Specification, so a null configSpec gives a null
    // specification.
    return getConfigSpec();

  }
  @Override
  public void setConfiguration(InventoryConfigurationVersion configuration) {
    // Detaches from the current version first. The item is then attached only when the argument is
    // a DeviceInterfaceConfigurationVersion, so any other version type, or null, leaves the item
    // with no configuration.
    this.setConfiguration(null);
    if (configuration instanceof DeviceInterfaceConfigurationVersion)
      this.setConfiguration((DeviceInterfaceConfigurationVersion) configuration);
  }

  @Override
  public Persistent getAssignment() {
    // The to-entity is returned when there is no spec or the spec's option type is ASSIGNMENT. For
    // example, a spec with REFERENCE gives null here even when a to-entity is set.
    if (this.configSpec != null && !ConfigItemOptionType.ASSIGNMENT.equals(this.getConfigItemOptionType())) return null;
    return super.getToEntity();
  }

  @Override
  public void setAssignment(Persistent obj) throws IllegalAccessException {
    // Mirrors getAssignment. Writing is refused only when a spec exists and its option type is not
    // ASSIGNMENT, so an item with no spec accepts an assignment.
    if (this.configSpec != null && !ConfigItemOptionType.ASSIGNMENT.equals(this.getConfigItemOptionType())) throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Assignment");
    super.setToEntity(obj);
  }

  @Override
  public Persistent getReference() {
    // Unlike getAssignment, this needs a spec. With no spec the option type is null and the result
    // is null.
    if (!ConfigItemOptionType.REFERENCE.equals(this.getConfigItemOptionType())) return null;
    return super.getToEntity();
  }

  @Override
  public void setReference(Persistent obj) throws IllegalAccessException {
    // Throws whenever the option type is not REFERENCE, including when there is no spec at all.
    if (!ConfigItemOptionType.REFERENCE.equals(this.getConfigItemOptionType())) throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Reference");
    super.setToEntity(obj);
  }

  @Override
  public boolean assignmentReferences(Persistent obj) {
    // Not checked against the option type, so it tests the shared to-entity slot whether it holds
    // an assignment or a reference.
    return super.toEntityReferences(obj);
  }

  @Override
  public String getAssignmentClass() {
    // Assignment class and ref are stored in the superclass's to-entity fields, the same storage
    // getReference reads. An item holds either an assignment or a reference, never both.
    return super.getToEntityClass();

  }

  @Override
  public void setAssignmentClass(String assignmentClass) {

    super.setToEntityClass(assignmentClass);
  }

  @Override
  public long getAssignmentRef() {
    return super.getToEntityRef();

  }

  @Override
  public void setAssignmentRef(long assignmentRef) {

    super.setToEntityRef(assignmentRef);
  }
  @Override
  public void setParentConfigItem(InventoryConfigurationItem parentConfigItem)
  {
    // The generic setter casts to this item type, so passing another InventoryConfigurationItem
    // implementation throws ClassCastException.
    this.setParentConfigItem((DeviceInterfaceConfigurationItem) parentConfigItem);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setEntityCharacteristics(
      Set<? extends CharValue> characteristics)
  {
    // Each value is cast to this item's characteristic type before setCharacteristics re-owns it,
    // so a value of another type throws ClassCastException. A null argument fails in the loop with
    // a NullPointerException.
    HashSet<DeviceInterfaceConfigurationItemCharacteristic> entityci_char = new HashSet();
    for (CharValue cv : characteristics)
    {
      DeviceInterfaceConfigurationItemCharacteristic char_value =
          (DeviceInterfaceConfigurationItemCharacteristic)cv;
      entityci_char.add(char_value);
    }
    setCharacteristics(entityci_char);
  }

  @Override
  public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem)
  {
    // The generic overload casts and uses the full setter, so the partner's back link is kept in
    // step.
    this.setDepChildConfigItem((DeviceInterfaceConfigurationItem) depChildConfigItem);
  }

  @Override
  public void setDepParentConfigItem(
      InventoryConfigurationItem depParentConfigItem)
  {
    // Casts and uses the full setDepParentConfigItem, so the dependency link is updated on both
    // sides.
    this.setDepParentConfigItem((DeviceInterfaceConfigurationItem) depParentConfigItem);
  }
  @Override
  public Map<ConsumableResource, AssignmentState> getAssignmentsMap()
  {
    // Computation is left to ConfigurationUtils, which is given this item.
    return ConfigurationUtils.getAssignmentsMap(this);
  }

  @Override
  public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap()
  {
    // Reference states are computed by ConfigurationUtils in the same way as the assignments map.
    return ConfigurationUtils.getReferencesMap(this);
  }

  @Override
  public ConfigItemOptionType getConfigItemOptionType()
  {
    // With no spec the option type is null, which the assignment and reference accessors above
    // depend on.
    if(this.configSpec == null) return null;
    return this.configSpec.getItemOptionType();
  }

  @Override
  public DeviceInterfaceConfigurationItemCharacteristic makeCharacteristicInstance()
  {
    // Resolves the registered concrete class for the characteristic interface and builds it with
    // its no-argument constructor. The new instance is not linked to this item here. Reflection
    // failures are rethrown as IllegalArgumentException.
    Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(DeviceInterfaceConfigurationItemCharacteristic.class);
    try
    {
      return (DeviceInterfaceConfigurationItemCharacteristic) concrete.newInstance();
    }
    catch (IllegalAccessException iae)
    {
      throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
    }
    catch (InstantiationException ie)
    {
      throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
    }
  }

  @Override
  public java.util.Map<String, DeviceInterfaceConfigurationItemCharacteristic> getCharacteristicMap()
  {
    // The map is built once over the current characteristics set and then reused. Callers that
    // replace characteristics should call resetCharacteristicMap so the next call rebuilds it.
    if (characteristicMap != null) return characteristicMap;
    Set<DeviceInterfaceConfigurationItemCharacteristic> set = this.getCharacteristics();
    characteristicMap = new PomsCharacteristicMap(DeviceInterfaceConfigurationItemCharacteristic.class, set);
    return characteristicMap;
  }


/**
 * Drops the cached map only. The characteristics set itself is not touched.
 */
@Override
public void resetCharacteristicMap() { characteristicMap = null; }
}
