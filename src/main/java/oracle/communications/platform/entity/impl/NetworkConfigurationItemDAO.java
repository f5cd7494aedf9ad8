package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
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

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigItemOptionType;
import oracle.communications.inventory.api.entity.ConfigurationItemAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.NetworkConfigurationItem;
import oracle.communications.inventory.api.entity.NetworkConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.ConfigurationUtils;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent network configuration item, stored in NETConfigurationItem under its own
 * discriminator value. It links to a version, a parent and child items, a spec, and one dependent
 * parent and child. Copies made by the persistence layer use a new instance built by the default
 * constructor.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkConfigurationItem")
@Table(name = "NETConfigurationItem")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "NetworkConfigurationItemDAO")
public class NetworkConfigurationItemDAO extends BusinessInteractionItemDAO
                                       implements NetworkConfigurationItem {

  private static final long serialVersionUID = 1L;

  /**
   * Configuration item Name.
   */
  private String name;

  /**
   * Network configuration item value.
   */
  private String value;

  /**
   * Id to indentify an item in same configuration set.
   */
  private long configItemId;

  /**
   *  Label.
   */
  private String label;

  /**
   * Type of Network Configuration item.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ConfigurationType configType;

  /**
   * Configuration action.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ConfigurationItemAction configAction;

  
  /**
   * Cache for getCharacteristicMap; not persisted, and null until first requested or after a
   * reset.
   */
  @Transient
  private transient Map<String, NetworkConfigurationItemCharacteristic> characteristicMap=null;
  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    // Deprecated alias that answers exactly as isDirty.
    return isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName) {
    // A detached item always reports not dirty, whatever was changed while detached.
    if (isDetached()) {
      return false;
    }
    return super.isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName) {
    
  }
  
  /**
   * Attribute names that are part of the natural key for this type of Entity.
   */
  private static final String[] keyFieldNames = { "name" };

  /**
   * Make an Identifier for this type of Entity, based on the set of fields
   * forming the natural key.
   * 
   * @return Identifier <code>s</code> an Identifier for the natural key fields.
   */
  @Override
  public Identifier makeIdentifier() {
    // The natural key is the name alone.
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  /**
   * Returns a copy of this object.
   * The new object is not attached to the persistence context.
   * 
   * @return the copy;
   */
  @Override
  public Object clone() {
    // Only the scalar fields and extended attributes of this class, plus whatever super.copyTo
    // copies, reach the copy. This class's relations are not set.
    final NetworkConfigurationItemDAO obj = new NetworkConfigurationItemDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * Copies the state of the current object to the given object.
   * @param obj - target of the copy;
   */ 
  public void copyTo(final NetworkConfigurationItemDAO obj) {
    copyTo(obj, false);
  }

  /**
   * Copies the state of the current object to the given object.
   * @param obj - target of the copy;
   * @param dirtyFieldOnly - only dirty field should be copied.  
   */ 
  public void copyTo(final NetworkConfigurationItemDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    // In dirty-only mode with nothing dirty, this returns before super.copyTo. The target then
    // keeps all of its state, extended attributes included.
    if (dirtyFieldOnly && !isDirty()) { 
      return;
    }
    Set<String> dirtySet = null;
    // Used only as a membership set: in dirty-only mode a field is copied when its attribute name
    // is a key here.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // Inherited state is copied through super with the same flag, so dirtyFieldOnly filters it as
    // well as the six fields of this class below.
    super.copyTo(obj, dirtyFieldOnly);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!= null)) {
      obj.setName(getName()!=null ? getName() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value")!= null)) {
      obj.setValue(getValue()!=null ? getValue() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configItemId")!= null)) {
      obj.setConfigItemId(getConfigItemId());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label")!= null)) {
      obj.setLabel(getLabel()!=null ? getLabel() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configType")!= null)) {
      obj.setConfigType(getConfigType());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configAction")!= null)) {
      obj.setConfigAction(getConfigAction());
    }
    // Extended attributes are replaced wholesale in both modes, not merged, so the target loses
    // any entry this item lacks.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }
  
  /**
   * Copies the six scalar fields unconditionally and no relations. The target must be a
   * NetworkConfigurationItemDAO, or the cast throws ClassCastException. A null target is ignored.
   */
  public void copyPrimitiveTypesTo(final NetworkConfigurationItem target) {
    if(target == null) {
      return;
    }
    final NetworkConfigurationItemDAO obj = (NetworkConfigurationItemDAO) target;
   super.copyPrimitiveTypesTo(obj);
    obj.setName((this.getName()!=null)? this.getName():null);
    obj.setValue((this.getValue()!=null)? this.getValue():null);
    obj.setConfigItemId(this.getConfigItemId());
    obj.setLabel((this.getLabel()!=null)? this.getLabel():null);
    obj.setConfigType(this.getConfigType());
    obj.setConfigAction(this.getConfigAction());
  }
  
  public void copyFKRelationsTo(final NetworkConfigurationItem target) {
  }

  /**
   * Get the Entity's Class.
   * 
   * @return the entity's class. 
   */
  @Override
  public Class getEntityType() {
    return NetworkConfigurationItem.class;
  }

  @Override
  public void makeTransient() {
  }


  /**
   * Get the value of name.
   * 
   * @return the value of name
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * Set the value of name.
   * 
   * @param name
   *        the new value for name
   */
  @Override
  public void setName(final String name) {
    this.name = name;
  }


  /**
   * Get the value of value.
   * 
   * @return the value of value
   */
  @Override
  public String getValue() {
    return value;
  }

  /**
   * Set the value of value.
   * 
   * @param value
   *        the new value for value
   */
  @Override
  public void setValue(final String value) {
    this.value = value;
  }


  /**
   * Get the value of configItemId.
   * 
   * @return the value of configItemId
   */
  @Override
  public long getConfigItemId() {
    return configItemId;
  }

  /**
   * Set the value of configItemId.
   * 
   * @param configItemId
   *        the new value for configItemId
   */
  @Override
  public void setConfigItemId(final long configItemId) {
    this.configItemId = configItemId;
  }


  /**
   * Get the value of label.
   * 
   * @return the value of label
   */
  @Override
  public String getLabel() {
    return label;
  }

  /**
   * Set the value of label.
   * 
   * @param label
   *        the new value for label
   */
  @Override
  public void setLabel(final String label) {
    this.label = label;
  }


  /**
   * Get the value of configType.
   * 
   * @return the value of configType
   */
  @Override
  public ConfigurationType getConfigType() {
    return configType;
  }

  /**
   * Set the value of configType.
   * 
   * @param configType
   *        the new value for configType
   */
  @Override
  public void setConfigType(final ConfigurationType configType) {
    this.configType = configType;
  }


  /**
   * Get the value of configAction.
   * 
   * @return the value of configAction
   */
  @Override
  public ConfigurationItemAction getConfigAction() {
    return configAction;
  }

  /**
   * Set the value of configAction.
   * 
   * @param configAction
   *        the new value for configAction
   */
  @Override
  public void setConfigAction(final ConfigurationItemAction configAction) {
    this.configAction = configAction;
  }


  /**
   * Characteristics of Network Configuration Item.
   */
  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }
            ,fetch = FetchType.LAZY, targetEntity=NetworkConfigurationItemCharacteristicDAO.class, mappedBy = "charOwner")
  @PrivateOwned
  private Set<NetworkConfigurationItemCharacteristic> characteristics;

  @Transient
  private InvHashSet<NetworkConfigurationItemCharacteristic> characteristicsWrapper = null;

  /**
   * Get the value of characteristics.
   * 
   * @return the value of characteristics
   */
  @Override
  public Set<NetworkConfigurationItemCharacteristic> getCharacteristics() {
    // With no set yet, an empty InvHashSet with no backing set is created and kept in the field,
    // so this getter never returns null.
    if (characteristics == null) {
      characteristics = new InvHashSet<NetworkConfigurationItemCharacteristic>(null, this, 
          "characteristics", 
          NetworkConfigurationItem.class, NetworkConfigurationItemCharacteristicDAO.class, "charOwner", false, true);
    }
    // When wrapping is on and the field holds a set that is not an InvHashSet, callers get one
    // reusable wrapper. Its proxy is re-pointed whenever the field holds a different set instance.
    if (useWrapper && !(characteristics instanceof InvHashSet)) {
      if (characteristicsWrapper == null) {
        characteristicsWrapper = new InvHashSet<NetworkConfigurationItemCharacteristic>(characteristics, 
            this, 
            "characteristics", 
            NetworkConfigurationItem.class, NetworkConfigurationItemCharacteristicDAO.class, "charOwner", false, true);
      } else {
        if (characteristics != characteristicsWrapper.getProxy()) {
          characteristicsWrapper.setProxy(characteristics);
        }
      }
      return characteristicsWrapper;
    } else {
      return characteristics;
    }
  }

  /**
   * Set the value of characteristics.
   * 
   * @param characteristics
   *        the new value for characteristics
   */
  @Override
  public void setCharacteristics(final Set<NetworkConfigurationItemCharacteristic> characteristics) {
    // Elements of the argument are not added here directly; each only has its owner set to this
    // item through setCharOwner. Passing the instance getCharacteristics already returns does
    // nothing. A null argument just clears the current set.
    Set<NetworkConfigurationItemCharacteristic> current = getCharacteristics();
    if (current != characteristics) {
      if (current != null) {
        current.clear();
      }
      if (characteristics != null) {
        for (NetworkConfigurationItemCharacteristic element : new ArrayList<NetworkConfigurationItemCharacteristic>(characteristics)) {
          ((NetworkConfigurationItemCharacteristicDAO)element).setCharOwner(this);
        }
      }
    }
  }


  /**
   * Parent configuration of the item.
   */
  @ManyToOne(targetEntity=NetworkConfigurationVersionDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "CONFIGURATION")
  private NetworkConfigurationVersionDAO configuration;

  /**
   * Get the value of configuration.
   * 
   * @return the value of configuration
   */
  @Override
  public NetworkConfigurationVersion getConfiguration() {
    return configuration;
  }

  /**
   * Set the value of configuration.
   * 
   * @param configuration
   *        the new value for configuration.
   */
  @Override
  public void setConfiguration(final NetworkConfigurationVersion configuration) {

    setConfiguration(configuration, true);
  }

  public void setConfiguration(final NetworkConfigurationVersion configurationx, boolean updateCollection) {
    // The argument must be a NetworkConfigurationVersionDAO or the cast throws ClassCastException;
    // null is accepted and unlinks.
    final NetworkConfigurationVersionDAO configuration = (NetworkConfigurationVersionDAO)configurationx;
    if (configuration != this.configuration) {
      // Remove this from the old configuration
      if (updateCollection && this.configuration != null && !this.configuration.isDeleted() && this.configuration.getConfigItems() != null) {
        this.configuration.getConfigItems().remove(this);
      }
      this.configuration = configuration;
      // Add this to the new configuration
      if (updateCollection && configuration != null && !configuration.isDeleted() && configuration.getConfigItems() != null) {
        configuration.getConfigItems().add(this);
      }
    } else if (configuration != null && updateCollection && this.configuration.getConfigItems() != null
               && !this.configuration.getConfigItems().contains(this)) {
      this.configuration.getConfigItems().add(this);
    }
  }

  /**
   * Specification as per which this item is configurated.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "CONFIGSPEC")
  private InventoryConfigurationSpecDAO configSpec;

  /**
   * Get the value of configSpec.
   * 
   * @return the value of configSpec
   */
  @Override
  public InventoryConfigurationSpec getConfigSpec() {
    return configSpec;
  }

  /**
   * Set the value of configSpec.
   * 
   * @param configSpec
   *        the new value for configSpec
   */
  @Override
  public void setConfigSpec(final InventoryConfigurationSpec configSpecx) {
    final InventoryConfigurationSpecDAO configSpec = (InventoryConfigurationSpecDAO)configSpecx;
    // A transient spec is persisted at once only inside an active transaction and when this item
    // is persistent. Otherwise the reference is just stored. A deleted spec is stored without
    // being persisted.
    if (isTransactionActive() && (configSpec != null) && !configSpec.isDeleted() 
        && isPersistent() && configSpec.isTransient()) {
      getPersistenceManager().persist(configSpec);
    }
    this.configSpec = configSpec;
  }

  /**
   * Parent of the Configuration item.
   */
  @ManyToOne(targetEntity=NetworkConfigurationItemDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PARENTCONFIGITEM")
  private NetworkConfigurationItemDAO parentConfigItem;

  /**
   * Get the value of parentConfigItem.
   * 
   * @return the value of parentConfigItem
   */
  @Override
  public NetworkConfigurationItem getParentConfigItem() {
    return parentConfigItem;
  }

  /**
   * Set the value of parentConfigItem.
   * 
   * @param parentConfigItem
   *        the new value for parentConfigItem.
   */
  @Override
  public void setParentConfigItem(final NetworkConfigurationItem parentConfigItem) {

    setParentConfigItem(parentConfigItem, true);
  }

  public void setParentConfigItem(final NetworkConfigurationItem parentConfigItemx, boolean updateCollection) {
    final NetworkConfigurationItemDAO parentConfigItem = (NetworkConfigurationItemDAO)parentConfigItemx;
    if (parentConfigItem != this.parentConfigItem) {
      // Remove this from the old parent
      if (updateCollection && this.parentConfigItem != null && !this.parentConfigItem.isDeleted() && this.parentConfigItem.getChildConfigItems() != null) {
        this.parentConfigItem.getChildConfigItems().remove(this);
      }
      this.parentConfigItem = parentConfigItem;
      // Add this to the new parent
      if (updateCollection && parentConfigItem != null && !parentConfigItem.isDeleted() && parentConfigItem.getChildConfigItems() != null) {
        parentConfigItem.getChildConfigItems().add(this);
      }
    } else if (parentConfigItem != null && updateCollection && this.parentConfigItem.getChildConfigItems() != null
               && !this.parentConfigItem.getChildConfigItems().contains(this)) {
      // Reached when the parent is unchanged but this item is missing from its child list; this
      // repairs the one-sided link.
      this.parentConfigItem.getChildConfigItems().add(this);
    }
  }

  /**
   * Configuration items that are children to this configuration.
   */
  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity=NetworkConfigurationItemDAO.class, mappedBy = "parentConfigItem")
  @PrivateOwned
  @OrderColumn(name = "CHILDCONFIGITEMS_ORDER")
  private List<NetworkConfigurationItem> childConfigItems;

  @Transient
  private InvArrayList<NetworkConfigurationItem> childConfigItemsWrapper = null;

  /**
   * Get the value of childConfigItems.
   * 
   * @return the value of childConfigItems
   */
  @Override
  public List<NetworkConfigurationItem> getChildConfigItems() {
    // Same null guard as for characteristics. List positions are persisted in
    // CHILDCONFIGITEMS_ORDER.
    if (childConfigItems == null) {
      childConfigItems = new InvArrayList<NetworkConfigurationItem>(null, this, 
          "CHILDCONFIGITEMS_ORDER", 
          "childConfigItems", 
          NetworkConfigurationItem.class, NetworkConfigurationItemDAO.class, "parentConfigItem", false, true);
    }
    // Same wrapping rule as getCharacteristics: one wrapper is reused and its proxy follows the
    // list currently held in the field.
    if (useWrapper && !(childConfigItems instanceof InvArrayList)) {
      if (childConfigItemsWrapper == null) {
        childConfigItemsWrapper = new InvArrayList<NetworkConfigurationItem>(childConfigItems, 
            this, 
            "CHILDCONFIGITEMS_ORDER", 
            "childConfigItems", 
            NetworkConfigurationItem.class, NetworkConfigurationItemDAO.class, "parentConfigItem", false, true);
      } else {
        if (childConfigItems != childConfigItemsWrapper.getProxy()) {
          childConfigItemsWrapper.setProxy(childConfigItems);
        }
      }
      return childConfigItemsWrapper;
    } else {
      return childConfigItems;
    }
  }

  /**
   * Set the value of childConfigItems.
   * 
   * @param childConfigItems
   *        the new value for childConfigItems
   */
  @Override
  public void setChildConfigItems(final List<NetworkConfigurationItem> childConfigItems) {
    // Each element is handed to setParentConfigItem, which adds it to this item's child list
    // through the two-sided setter. The resulting order is the argument's iteration order, and a
    // null argument only clears the list.
    List<NetworkConfigurationItem> current = getChildConfigItems();
    if (current != childConfigItems) {
      if (current != null) {
        current.clear();
      }
      if (childConfigItems != null) {
        for (NetworkConfigurationItem element : new ArrayList<NetworkConfigurationItem>(childConfigItems)) {
          ((NetworkConfigurationItemDAO)element).setParentConfigItem(this);
        }
      }
    }
  }


  /**
   * Dependent child configuration item.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "DEPCHILDCONFIGITEM")
  private NetworkConfigurationItemDAO depChildConfigItem;

  /**
   * Get the value of depChildConfigItem.
   * 
   * @return the value of depChildConfigItem
   */
  @Override
  public NetworkConfigurationItem getDepChildConfigItem() {
    return depChildConfigItem;
  }

  /**
   * setDepChildConfigItemOnly(). Used when setting inverse 
   * relationship. <b>NOT</b> for application use.
   */
  public void setDepChildConfigItemOnly(NetworkConfigurationItem val) {
    this.depChildConfigItem = (NetworkConfigurationItemDAO)val;
  }

  /**
   * Set the value of depChildConfigItem. This is the owning side. 
   * 
   * @param depChildConfigItem
   *        the new value for depChildConfigItem
   */
  @Override
  public void setDepChildConfigItem(final NetworkConfigurationItem depChildConfigItemx) {
    final NetworkConfigurationItemDAO depChildConfigItem = (NetworkConfigurationItemDAO)depChildConfigItemx;
    // The returned value is unused; the comparison below reads the field directly.
    getDepChildConfigItem();
    // persist referent first then set reference
    final NetworkConfigurationItem existingObj_fin = this.depChildConfigItem; 
    if (depChildConfigItem != existingObj_fin) {
      // Cleared first so this item no longer points at the old child while that child is unlinked.
      // The old child only has its back-reference nulled through the "Only" setter, which triggers
      // no further calls.
      this.depChildConfigItem = null;
      // Remove existing association with this
      if (existingObj_fin != null && !existingObj_fin.isDeleted()) {
         ((NetworkConfigurationItemDAO)existingObj_fin).setDepParentConfigItemOnly(null);
      }
      // A transient child is persisted at once only when a transaction is active, this item is
      // persistent and the child is not deleted. Otherwise the reference is stored without
      // persisting.
      if (isTransactionActive() && (depChildConfigItem != null) && !depChildConfigItem.isDeleted() 
          && isPersistent() && depChildConfigItem.isTransient()) {
        getPersistenceManager().persist(depChildConfigItem); 
      }
      // Assign the field before calling the other side below. setDepParentConfigItem on the child
      // calls back into this setter, and that call stops only because the field already equals the
      // argument. Moving this line after the next call makes the two setters call each other
      // without end.
      this.depChildConfigItem = depChildConfigItem;
      if (depChildConfigItem != null && !depChildConfigItem.isDeleted()) {
         depChildConfigItem.setDepParentConfigItem(this);
      }
    }
  }


  /**
   * Dependent parent configuration item.
   */
  @OneToOne(mappedBy = "depChildConfigItem", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  private NetworkConfigurationItemDAO depParentConfigItem;

  /**
   * Get the value of depParentConfigItem.
   * 
   * @return the value of depParentConfigItem
   */
  @Override
  public NetworkConfigurationItem getDepParentConfigItem() {
    return depParentConfigItem;
  }

  /**
   * setDepParentConfigItemOnly(). Used when setting inverse 
   * relationship. <b>NOT</b> for application use.
   */
  public void setDepParentConfigItemOnly(NetworkConfigurationItem val) {
    this.depParentConfigItem = (NetworkConfigurationItemDAO)val;
  }

  /**
   * Set the value of depParentConfigItem. This is the inverse
   * side. You should use the setDepChildConfigItem of the owning 
   * side instead.
   * 
   * @param depParentConfigItem
   *        the new value for depParentConfigItem
   */
  @Override
  public void setDepParentConfigItem(final NetworkConfigurationItem depParentConfigItemx) {
    final NetworkConfigurationItemDAO depParentConfigItem = (NetworkConfigurationItemDAO)depParentConfigItemx;
    getDepParentConfigItem();
    // persist referent first then set reference
    final NetworkConfigurationItem existingObj_fin = this.depParentConfigItem; 
    if (depParentConfigItem != existingObj_fin) {
      // Cleared first, as in setDepChildConfigItem. The old parent loses its forward reference
      // only through setDepChildConfigItemOnly, which calls nothing back.
      this.depParentConfigItem = null;
      // Remove existing association with this
      if (existingObj_fin != null && !existingObj_fin.isDeleted()) {
         ((NetworkConfigurationItemDAO)existingObj_fin).setDepChildConfigItemOnly(null);
      }
      if (isTransactionActive() && (depParentConfigItem != null) && !depParentConfigItem.isDeleted() 
          && isPersistent() && depParentConfigItem.isTransient()) {
        getPersistenceManager().persist(depParentConfigItem); 
      }
      // Same rule as in setDepChildConfigItem: the field must hold the new parent before
      // setDepChildConfigItem is called on it, or the mutual calls never settle.
      this.depParentConfigItem = depParentConfigItem;
      if (depParentConfigItem != null && !depParentConfigItem.isDeleted()) {
         depParentConfigItem.setDepChildConfigItem(this);
      }
    }
  }



  /**
   * This method is called immediately after an object is loaded into the
   * persistence context via refresh, find, or read.
   */
  @Override
  public void postLoad() {
    
      // Rows loaded without an entity class get this class name before super.postLoad runs.
      if (getEntityClass() == null) {
        this.setEntityClass("NetworkConfigurationItemDAO");
      }
    super.postLoad();
       
  }

  /**
   * This method is called immediately before the object is removed from the
   * persistence context.
   */
  @Override
  public void preRemove() {
    super.preRemove();
    
      // After super.preRemove, every single-valued link is cleared through its setter, so the
      // other side is updated too. This item leaves its version's and parent's lists, and both
      // dependent partners lose their back-reference. The handler is told last, once the links are
      // gone.
      setConfiguration((NetworkConfigurationVersion) null);
      setConfigSpec((InventoryConfigurationSpec) null);
      setParentConfigItem((NetworkConfigurationItem) null);
      setDepChildConfigItem((NetworkConfigurationItem) null);
      setDepParentConfigItem((NetworkConfigurationItem) null);
    // Each lifecycle hook passes its own code: "1" from prePersist(event), "2" from
    // preUpdate(event), "3" here.
    InventoryJPAEventHandler.handleEvent(this, "3");
    
  }

  /**
   * Decide if the Entity should be persisted, based on the value of its.
   * persistence state.
   */
  @Override
  public void prePersist() {
    super.prePersist();
    
  }

  /**
   * Decide if the entity should be updated or not based on its persistence
   * state.
   */
  @Override
  public void preUpdate() {
    super.preUpdate();
    
  }

  /**
   * call populateAttributes of the super class Establish the default values ,
   * if the setter is not called explicitly via the caller. The default value
   * is simply the value object's initial value.
   */
  @Override
  protected void populateAttributes() {
    
    super.populateAttributes();
  }
  
  /**
   * Implements prePersist Event.
   * @param event - JPA Event.
   */
  @Override
  public void prePersist(final DescriptorEvent event) {
    super.prePersist(event);
    InventoryJPAEventHandler.handleEvent(this, "1");
  }
  /**
   * Implements aboutToInsert Event.
   * @param event - JPA Event.
   */
  @Override
  public void aboutToInsert(final DescriptorEvent event) {
      // entityClass is filled in before super.aboutToInsert if unset, then set again after it. The
      // inserted value is therefore always this class name, whatever super assigns.
      if (getEntityClass() == null) {
        this.setEntityClass("NetworkConfigurationItemDAO");
      }
    super.aboutToInsert(event);
    this.entityClass = "NetworkConfigurationItemDAO";;
  }
  /**
   * Implements postInsert Event.
   * @param event - JPA Event.
   */
  @Override
  public void postInsert(final DescriptorEvent event) {
    super.postInsert(event);
  }
  /**
   * Implements preUpdate Event.
   * @param event - JPA Event.
   */
  @Override
  public void preUpdate(final DescriptorEvent event) {
    super.preUpdate(event);
    InventoryJPAEventHandler.handleEvent(this, "2");
  }
  /**
   * Implements aboutToUpdate Event.
   * @param event - JPA Event.
   */
  @Override
  public void aboutToUpdate(final DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
  /**
   * Implements postUpdate Event.
   * @param event - JPA Event.
   */
  @Override
  public void postUpdate(final DescriptorEvent event) {
    super.postUpdate(event);
  }
  /**
   * Implements preDelete Event.
   * @param event - JPA Event.
   */
  @Override
  public void preDelete(final DescriptorEvent event) {
    super.preDelete(event);
  }
  /**
   * Implements postDelete Event.
   * @param event - JPA Event.
   */
  @Override
  public void postDelete(final DescriptorEvent event) {
    super.postDelete(event);
  }
  /** public void postMerge(DescriptorEvent).
   */
   @Override
   public void postMerge(final DescriptorEvent event) {
     super.postMerge(event);
   }

   /**.
    * public void postBuild(DescriptorEvent).
    */
   @Override
   public void postBuild(final DescriptorEvent event) {
     super.postBuild(event);
   }

   /** public void postRefresh(DescriptorEvent).
    */
   @Override
   public void postRefresh(final DescriptorEvent event) {
     super.postRefresh(event);
   }

  @Transient
  private boolean inToString = false;

  /**
   * Returns a string representation of the object.
   * @return  a string representation of the object.
   */
  @Override
  public String toString() {
    // Guards against endless recursion when a related object's toString reaches back here; a
    // nested call returns only the class name and oid.
    if (!inToString) {
      inToString = true;
      // Flags print in the order persistent, transactional, detached, new, deleted. A new
      // persistent item outside a transaction prints "!PTDND!=TFFTF".
      final char p  = (isPersistent()     ) ? 'T' : 'F';
      final char t  = (isTransactional()  ) ? 'T' : 'F';
      final char d  = (isDetached()       ) ? 'T' : 'F';
      final char n  = (isNew()            ) ? 'T' : 'F';
      final char dd = (isDeleted()        ) ? 'T' : 'F';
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
      // Deleted items stop here, with no version or field values, and reset the guard before
      // returning.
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
    } else {
      inToString = false;
      return "[ "+this.getClass().getSimpleName()+" oid=" +getOid()+" ]";
    }
  }

  /**
   * Used by toString
   * @param builder - for appending data
   * @return parameter builder with appended data.
   */
  @Override
  protected String getToString(final StringBuilder builder) {
    // Field values are appended after the inherited ones. The returned string is the whole builder
    // content, including anything appended before the call.
    super.getToString(builder);
    builder.append(" name=");
    builder.append(getName());
    builder.append(" value=");
    builder.append(getValue());
    builder.append(" configItemId=");
    builder.append(getConfigItemId());
    builder.append(" label=");
    builder.append(getLabel());
    builder.append(" configType=");
    builder.append(getConfigType());
    builder.append(" configAction=");
    builder.append(getConfigAction());
    return builder.toString();
  }
  
    
  /**
   * @return Specification
   */
  @Override
  public Specification getSpecification() {
    return this.getConfigSpec();
  }

  @Override
  public void setConfiguration(final InventoryConfigurationVersion configuration) {
    // This always detaches the item from its current version first. It then attaches only a
    // NetworkConfigurationVersion; any other version type, or null, leaves the item with no
    // configuration. Passing the version it already has removes this item from that version's list
    // and adds it again.
    this.setConfiguration((NetworkConfigurationVersion) null);
   
   if (configuration instanceof NetworkConfigurationVersion) {
    this.setConfiguration((NetworkConfigurationVersion) configuration);
  }
}
  /**
   * Gets Assignment. An assignment reference is required to link to an entity from a configuration item. Admits a persistent 
   * presently, relies on Assignment Options present in the specification to decide whether the linking of an entity is allowed
   * @return Persistent Object link to the Configuration Item
   */
  @Override
  public Persistent getAssignment() {
    //if no spec is present, all operations are allowed. If it is present then configuration 
    //option type should be assignment
    if(getConfigSpec()==null || ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType()))
      return super.getToEntity();
    else
      return null;
  }
  
  /**
   * Allowed with no spec, or when the spec's option type is ASSIGNMENT. Otherwise this throws
   * IllegalAccessException and the linked entity is left unchanged.
   */
  @Override
  public void setAssignment(final Persistent obj) throws IllegalAccessException {
    //if no spec is present, all operations are allowed. If it is present then 
    //configuration option type should be assignment
    if(getConfigSpec()==null || ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType()))
      super.setToEntity(obj);
    else
      throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is "
          + "other than Assignment");
  }
  
  
  /**
   * Gets Reference. An reference reference is required to link an entity against a configuration item. 
   * use reference only if the entities can be enabled by configuration.
   * Admits a persistent presently
   * @return Persistent Object link to the Configuration Item
   */
  @Override
  public Persistent getReference() {
    //configuration option type should be reference
    if(ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType()))
      return super.getToEntity();
    else
      return null;
  }

  
  /**
   * Sets reference. 
   * @param obj Persistent Object
   * @throws IllegalAccessException In case the configuration item option type is not reference
   */
  @Override
  public void setReference(final Persistent obj) throws IllegalAccessException {
    //configuration option type should be reference
    if(ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType()))
      super.setToEntity(obj);
    else
      throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is "
          + "other than Reference");
  }

  
  /**
   * Checks whether the configuration item's assignment references the given object.
   * @param obj object to check
   * @return true or false as appropriate
   */
  @Override
  public boolean assignmentReferences(final Persistent obj) {
    return super.toEntityReferences(obj);
  }
  
  /**
   * Gets Assignments Class
   * @return Assignment's class name
   */
  @Override
  public String getAssignmentClass() {
    return super.getToEntityClass();
  }
  
  /**
   * Sets configuration item's assignment Class. Not for application use
   * @param assignmentClass Assignment Class
   */
  @Override
  public void setAssignmentClass(final String assignmentClass) {
    super.setToEntityClass(assignmentClass);
  }
  
  /**
   * Gets configuration item's assignment's Reference
   * @return assignment reference
   */
  @Override
  public long getAssignmentRef() {
    return super.getToEntityRef();
  }
  /**
   * Not for application use. Sets configuration Item's assignmentReference.
   * @param assignmentRef Assignment Reference
   */
  @Override
  public void setAssignmentRef(final long assignmentRef) {
    super.setToEntityRef(assignmentRef);
  }

  /**
   *Not for application use.
   */
  @Override
  public void setParentConfigItem(final InventoryConfigurationItem parentConfigItem) {
    // The argument must be a NetworkConfigurationItem or the cast throws ClassCastException; null
    // unlinks the parent.
    this.setParentConfigItem((NetworkConfigurationItem) parentConfigItem);
  }

  /**
   *Not for application use.
   */
  @Override
  public void setEntityCharacteristics(final Set<? extends CharValue> characteristics) {
    // The argument is copied into a new set, so it is never the instance this item holds, and
    // setCharacteristics always clears and reassigns. Every element must be a
    // NetworkConfigurationItemCharacteristic or the cast throws. A null argument throws
    // NullPointerException.
    HashSet<NetworkConfigurationItemCharacteristic> entityci_char = new HashSet<NetworkConfigurationItemCharacteristic>();
    for (CharValue cv : characteristics) {
      entityci_char.add((NetworkConfigurationItemCharacteristic) cv);
    }
    this.setCharacteristics(entityci_char);
  }

  /**
   *Not for application use.
   */
  @Override
  public void setDepChildConfigItem(final InventoryConfigurationItem depChildConfigItem) {
    this.setDepChildConfigItem((NetworkConfigurationItem) depChildConfigItem);
  }

  /**
   *Not for application use.
   */
  @Override
  public void setDepParentConfigItem(final InventoryConfigurationItem depParentConfigItem) {
    this.setDepParentConfigItem((NetworkConfigurationItem) depParentConfigItem);
  }


 @Override
  public Map<ConsumableResource, AssignmentState> getAssignmentsMap() {
    return ConfigurationUtils.getAssignmentsMap(this);
  }

  @Override
  public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap() {
    return ConfigurationUtils.getReferencesMap(this);

  }

  /**
   * Returns null when there is no spec. Assignment access is then allowed, but getReference
   * returns null and setReference throws, since null never equals REFERENCE.
   */
  @Override
  public ConfigItemOptionType getConfigItemOptionType() {

    InventoryConfigurationSpec spec = this.getConfigSpec();

    if (spec == null) {
      return null;
    }
    return spec.getItemOptionType();

  }

  @Override
  public NetworkConfigurationItemCharacteristic makeCharacteristicInstance(){
     // The concrete characteristic class comes from the type registry, not from a fixed class.
     // Both reflection failures are rethrown as IllegalArgumentException carrying only the cause's
     // message.
     Class concrete;
        concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(NetworkConfigurationItemCharacteristic.class);
        try {
            return (NetworkConfigurationItemCharacteristic) concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class "+
                 "oracle.communications.inventory.api.entity.NetworkConfigurationItemCharacteristic"
                  +", the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class "+
                 "oracle.communications.inventory.api.entity.NetworkConfigurationItemCharacteristic"
                  +", the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
      }
  
  @Override
  public Map<String, NetworkConfigurationItemCharacteristic> getCharacteristicMap(){
    // The map is built once from the current characteristics and cached. It stays as built when
    // characteristics change, until resetCharacteristicMap clears it.
    if(characteristicMap != null){
       return characteristicMap;
    }
    Set<NetworkConfigurationItemCharacteristic> set =getCharacteristics();
    characteristicMap = 
      new PomsCharacteristicMap(NetworkConfigurationItemCharacteristic.class, set);
    return characteristicMap;
  }
  @Override
  public void resetCharacteristicMap(){
     characteristicMap=null;
  }
    
    }
