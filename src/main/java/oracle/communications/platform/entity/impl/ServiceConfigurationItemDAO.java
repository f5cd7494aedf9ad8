/*
 * Maps one item of a service configuration version to the ServiceConfigurationItem table. The item
 * holds scalar fields (name, value, configItemId, label, configType, configAction) and links to
 * its characteristics, its owning configuration version, its configuration spec, a parent item
 * with an ordered list of children, and a one-to-one dependent child/parent pair. The relation
 * setters keep both ends in step: changing a parent or configuration moves this item between
 * collections, and the dependent setters call each other until both pointers agree. The
 * persistence callbacks stamp the entity class on load and insert, unlink every relation before
 * removal, and pass persist, update and remove events to InventoryJPAEventHandler. The assignment
 * and reference accessors share the inherited toEntity fields and are gated by the config spec's
 * item option type.
 */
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
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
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

@InstantiationCopyPolicy
@Entity( name = "ServiceConfigurationItem" )
@Table( name = "ServiceConfigurationItem" )
@Customizer( PomsCustomizer.class )
@DiscriminatorValue("ServiceConfigurationItemDAO")
public class ServiceConfigurationItemDAO
     extends BusinessInteractionItemDAO
  implements ServiceConfigurationItem
{
  private static final long serialVersionUID = 1L;

  /**
   * Here "populated" means dirty, not non-null: the call only forwards to isDirty.
   */
  @Override
  @Deprecated
  public boolean isPopulated(final String fieldName)
  {
    return this.isDirty(fieldName);
  }

  /**
   * A detached instance reports false for every field, even after edits. Otherwise the inherited
   * two-argument check on this object decides.
   */
  @Override
  public boolean isDirty(final String fieldName)
  {
    if( this.isDetached() )
    {
      return false;
    }
    return this.isDirty(this, fieldName);
  }

  /**
   * The body is empty, so callers see no change to the field or its value.
   */
  @Override
  @Deprecated
  public void unpopulate(final String fieldName)
  {
  }

  /**
   * Identifiers built by makeIdentifier use the name field alone as the business key.
   */
  private static final String[] keyFieldNames = new String[] { "name" };

  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, ServiceConfigurationItemDAO.keyFieldNames);
  }

  /**
   * Builds a fresh instance and runs a full copyTo. The scalar fields, extended attributes and
   * anything the superclass copies are carried over, but the relation fields declared in this
   * class (characteristics, configuration, parent, children, dependents) are not.
   */
  @Override
  public Object clone()
  {
    final ServiceConfigurationItemDAO obj = new ServiceConfigurationItemDAO();
    this.copyTo(obj);
    return obj;
  }

  public void copyTo(final ServiceConfigurationItemDAO obj)
  {
    this.copyTo(obj, false);
  }

  /**
   * A null target is ignored. In dirty-only mode the method returns at once when nothing is dirty;
   * otherwise each scalar field is copied only if its exact attribute name is among the dirty
   * names. For example, a dirty set of {"label"} copies label and nothing else from this class,
   * plus the extended attributes.
   */
  public void copyTo(final ServiceConfigurationItemDAO obj, final boolean dirtyFieldOnly)
  {
    if (obj == null) return;
    if (dirtyFieldOnly && !isDirty()) return;

    Set<String> dirtySet = null;
    // The map is filled only in dirty-only mode. In full mode it stays empty, but it is never
    // read, because !dirtyFieldOnly short-circuits each guard.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if( dirtyFieldOnly )
    {
      dirtySet = this.getDirtyAttributeNames(this);
      for (final String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // Inherited fields get the same flag, so only dirty ones are copied in dirty-only mode.
    super.copyTo(obj, dirtyFieldOnly); 

	// Each guard compares against the attribute name string, so a renamed field needs its string
	// here updated to stay copyable in dirty-only mode.
	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!=null)) {
      obj.setName(this.getName() != null ? this.getName() : null);
    }
	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value")!=null)) {
      obj.setValue(this.getValue() != null ? this.getValue() : null);
    }
	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configItemId")!=null)) {
      obj.setConfigItemId(this.getConfigItemId());
    }
	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label")!=null)) {
      obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
    }
	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configType")!=null)) {
      obj.setConfigType(this.getConfigType());
    }
	if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configAction")!=null)) {
      obj.setConfigAction(this.getConfigAction());
    }

    // The extended attributes are replaced wholesale in both modes, so the target ends with
    // exactly this object's entries. In dirty-only mode this step is reached only when something
    // was dirty.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Copies every scalar field unconditionally and leaves the extended attributes alone. The target
   * must be a ServiceConfigurationItemDAO, or the cast throws ClassCastException.
   */
  public void copyPrimitiveTypesTo(ServiceConfigurationItem target)
  {
    if (target == null) return;
    ServiceConfigurationItemDAO obj = (ServiceConfigurationItemDAO) target;

    super.copyPrimitiveTypesTo(obj);
    obj.setName(this.getName() != null ? this.getName() : null);
    obj.setValue(this.getValue() != null ? this.getValue() : null);
    obj.setConfigItemId(this.getConfigItemId());
    obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
    obj.setConfigType(this.getConfigType());
    obj.setConfigAction(this.getConfigAction());
  }

  /**
   * Copies nothing, so the target's relation fields are left as they are.
   */
  public void copyFKRelationsTo( final ServiceConfigurationItem target )
  {

  }

  /**
   * Reports the API interface, not this implementation class, as the entity type.
   */
  @Override
  public Class getEntityType()
  {
    return ServiceConfigurationItem.class;
  }

  /**
   * The body is empty, so the call does not change this object's state.
   */
  @Override
  public void makeTransient()
  {
  }

  /**
   * The only business-key field, per keyFieldNames.
   */
  private String name;

  @Override
  public String getName()
  {
    return this.name;
  }

  @Override
  public void setName(final String name)
  {
    this.name = name;
  }

  private String value;

  @Override
  public String getValue()
  {
    return this.value;
  }

  @Override
  public void setValue(final String value)
  {
    this.value = value;
  }

  /**
   * A primitive, so it reads 0 when never set and can never be null.
   */
  private long configItemId;

  @Override
  public long getConfigItemId()
  {
    return this.configItemId;
  }

  @Override
  public void setConfigItemId(final long configItemId)
  {
    this.configItemId = configItemId;
  }

  private String label;

  @Override
  public String getLabel()
  {
    return this.label;
  }

  @Override
  public void setLabel(final String label)
  {
    this.label = label;
  }

  /**
   * Stored as the enum constant's name in a column of at most 50 characters. Renaming a constant
   * leaves existing rows holding the old name.
   */
  @Enumerated(EnumType.STRING)
  @Column( length = 50 )
  private ConfigurationType configType;

  @Override
  public ConfigurationType getConfigType()
  {
    return this.configType;
  }

  @Override
  public void setConfigType(final ConfigurationType configType)
  {
    this.configType = configType;
  }

  /**
   * Stored the same way as configType: the constant name in a column of at most 50 characters.
   */
  @Enumerated(EnumType.STRING)
  @Column( length = 50 )
  private ConfigurationItemAction configAction;

  @Override
  public ConfigurationItemAction getConfigAction()
  {
    return this.configAction;
  }

  @Override
  public void setConfigAction(final ConfigurationItemAction configAction)
  {
    this.configAction = configAction;
  }

  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ServiceConfigurationItemCharacteristicDAO.class, mappedBy = "charOwner")
  @PrivateOwned
  private Set<ServiceConfigurationItemCharacteristic> characteristics;

  /**
   * A cache built by getCharacteristicMap and kept until resetCharacteristicMap nulls it. It is
   * excluded from both persistence and Java serialization.
   */
  @Transient
  private transient Map<String, ServiceConfigurationItemCharacteristic> characteristicMap                    = null;

  @Transient
  private InvHashSet<ServiceConfigurationItemCharacteristic> characteristicsWrapper = null;

  /**
   * Never returns null: a missing set is replaced by an empty InvHashSet. When the inherited
   * useWrapper is on and the field holds some other Set type, callers get a single reused
   * InvHashSet wrapper around it instead of the raw field.
   */
  @Override
  public Set<ServiceConfigurationItemCharacteristic> getCharacteristics()
  {
    if (characteristics == null) {
      characteristics = new InvHashSet<ServiceConfigurationItemCharacteristic>(null,this,"characteristics",ServiceConfigurationItem.class,ServiceConfigurationItemCharacteristicDAO.class,"charOwner",false,true);
    }

    // If the field was replaced since the wrapper was made, the wrapper is re-pointed at the
    // current set rather than rebuilt.
    if (useWrapper && !(characteristics instanceof InvHashSet)) {
      if (characteristicsWrapper == null) {
        characteristicsWrapper = new InvHashSet<ServiceConfigurationItemCharacteristic>(characteristics,this,"characteristics",ServiceConfigurationItem.class,ServiceConfigurationItemCharacteristicDAO.class,"charOwner",false,true);
      } else if (characteristics != characteristicsWrapper.getProxy()) {
        characteristicsWrapper.setProxy(characteristics);
      }
      return characteristicsWrapper;
    }

    return this.characteristics;
  }

  @Override
  public void setCharacteristics(final Set<ServiceConfigurationItemCharacteristic> characteristics)
  {

    // Clears through the getter, so any wrapper sees the clear. New members are not added here;
    // each element is handed to setCharOwner(this) instead.
    final Set<ServiceConfigurationItemCharacteristic> current = getCharacteristics();
    // Passing the current set itself does nothing, so a caller cannot wipe the set it passed in.
    if (current != characteristics)
    {
      if (current != null)
      {
        current.clear();
      }
      if (characteristics != null)
      {
        // Iterates over a snapshot, so the loop is unaffected if setCharOwner changes the passed
        // collection.
        for (final ServiceConfigurationItemCharacteristic element : new ArrayList<ServiceConfigurationItemCharacteristic>(characteristics))
        {
          ((ServiceConfigurationItemCharacteristicDAO) element).setCharOwner(this);
        }
      }
    }
  }

  /**
   * Many items can point to one configuration version through the CONFIGURATION column, loaded
   * lazily.
   */
  @ManyToOne(targetEntity = ServiceConfigurationVersionDAO.class, fetch = FetchType.LAZY)
  @JoinColumn (name = "CONFIGURATION")
  private ServiceConfigurationVersionDAO configuration;

  @Override
  public ServiceConfigurationVersion getConfiguration()
  {
    return this.configuration;
  }

  @Override
  public void setConfiguration(final ServiceConfigurationVersion configuration)
  {
    this.setConfiguration(configuration, true);
  }

  /**
   * When the version changes, this item is removed from the old version's getConfigItems and added
   * to the new one's, skipping a null, deleted or collectionless version. With updateCollection
   * false only the field changes. For example, moving from A to B drops the item from A's items
   * and adds it to B's.
   */
  public void setConfiguration(final ServiceConfigurationVersion configurationVersion,
    final boolean updateCollection)
  {
    final ServiceConfigurationVersionDAO configuration = (ServiceConfigurationVersionDAO) configurationVersion;
    if (configuration != this.configuration)
    {
      if (updateCollection && this.configuration != null && !this.configuration.isDeleted() &&
        this.configuration.getConfigItems() != null)
      {
        this.configuration.getConfigItems().remove(this);
      }
      this.configuration = configuration;
      if (updateCollection && configuration != null && !configuration.isDeleted() &&
        configuration.getConfigItems() != null)
      {
        configuration.getConfigItems().add(this);
      }
    }
    else
    {
      // When the same version is set again, the item is re-added if that version's collection
      // lacks it, which repairs a one-sided link.
      if (configuration != null && updateCollection &&
         this.configuration.getConfigItems() != null && !this.configuration.getConfigItems().contains(this))
      {
        this.configuration.getConfigItems().add(this);
      }
    }
  }

  /**
   * Cascades merge and persist but not remove, so deleting this item does not delete the spec.
   */
  @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn (name = "CONFIGSPEC")
  private InventoryConfigurationSpecDAO configSpec;

  @Override
  public InventoryConfigurationSpec getConfigSpec()
  {
    return this.configSpec;
  }

  @Override
  public void setConfigSpec(final InventoryConfigurationSpec newConfigSpec)
  {

    // A new, not-deleted spec is persisted first when a transaction is active and this item is
    // already persistent, so the link points at a managed object. Only this side of the link is
    // set.
    final InventoryConfigurationSpecDAO configSpec = (InventoryConfigurationSpecDAO) newConfigSpec;
    if (isTransactionActive() && configSpec != null &&
      !configSpec.isDeleted() && isPersistent() && configSpec.isTransient())
    {
      getPersistenceManager().persist(configSpec);
    }
    this.configSpec = configSpec;
  }

  /**
   * A self-reference through the PARENTCONFIGITEM column. Its inverse is childConfigItems on the
   * parent.
   */
  @ManyToOne(targetEntity = ServiceConfigurationItemDAO.class, fetch = FetchType.LAZY)
  @JoinColumn (name = "PARENTCONFIGITEM")
  private ServiceConfigurationItemDAO parentConfigItem;

  @Override
  public ServiceConfigurationItem getParentConfigItem()
  {
    return this.parentConfigItem;
  }

  @Override
  public void setParentConfigItem(final ServiceConfigurationItem parentConfigItem)
  {
    this.setParentConfigItem(parentConfigItem, true);
  }
  
  /**
   * Follows the same pattern as setConfiguration, applied to the parent's getChildConfigItems:
   * leave the old parent's list, join the new one, or re-add when the same parent's list is
   * missing this item.
   */
  public void setParentConfigItem(final ServiceConfigurationItem newParentConfigItem,
    final boolean updateCollection)
  {
    final ServiceConfigurationItemDAO parentConfigItem = (ServiceConfigurationItemDAO) newParentConfigItem;
    if (parentConfigItem != this.parentConfigItem)
    {
      if (updateCollection && this.parentConfigItem != null && !this.parentConfigItem.isDeleted() &&
        this.parentConfigItem.getChildConfigItems() != null)
      {
        this.parentConfigItem.getChildConfigItems().remove(this);
      }
      this.parentConfigItem = parentConfigItem;
      if (updateCollection && parentConfigItem != null && !parentConfigItem.isDeleted() &&
        parentConfigItem.getChildConfigItems() != null)
      {
        parentConfigItem.getChildConfigItems().add(this);
      }
    }
    else
    {
      if (parentConfigItem != null && updateCollection &&
         this.parentConfigItem.getChildConfigItems() != null && !this.parentConfigItem.getChildConfigItems().contains(this))
      {
        this.parentConfigItem.getChildConfigItems().add(this);
      }
    }
  }

  /**
   * List positions persist in CHILDCONFIGITEMS_ORDER. A child removed from the list is deleted as
   * private-owned, and removing this item cascades to its children.
   */
  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ServiceConfigurationItemDAO.class, mappedBy = "parentConfigItem")
  @PrivateOwned
  @OrderColumn(name = "CHILDCONFIGITEMS_ORDER")
  private List<ServiceConfigurationItem> childConfigItems;

  @Transient
  private InvArrayList<ServiceConfigurationItem> childConfigItemsWrapper = null;

  /**
   * Mirrors getCharacteristics with an ordered InvArrayList that is told the order column, so it
   * too never returns null.
   */
  @Override
  public List<ServiceConfigurationItem> getChildConfigItems()
  {
    if (childConfigItems == null) {
      childConfigItems = new InvArrayList<ServiceConfigurationItem>(null,this,"CHILDCONFIGITEMS_ORDER","childConfigItems",ServiceConfigurationItem.class,ServiceConfigurationItemDAO.class,"parentConfigItem",false,true);
    }

    if (useWrapper && !(childConfigItems instanceof InvArrayList)) {
      if (childConfigItemsWrapper == null) {
        childConfigItemsWrapper = new InvArrayList<ServiceConfigurationItem>(childConfigItems,this,"CHILDCONFIGITEMS_ORDER","childConfigItems",ServiceConfigurationItem.class,ServiceConfigurationItemDAO.class,"parentConfigItem",false,true);
      } else if (childConfigItems != childConfigItemsWrapper.getProxy()) {
        childConfigItemsWrapper.setProxy(childConfigItems);
      }
      return childConfigItemsWrapper;
    }

    return this.childConfigItems;
  }

  @Override
  public void setChildConfigItems(final List<ServiceConfigurationItem> childConfigItems)
  {

    // Clears the current list, then calls setParentConfigItem(this) on each element. Every element
    // ends up re-added in argument order: a child whose parent was already this one is re-added
    // because the list was just cleared, and any other child is moved from its old parent. An
    // empty argument leaves an empty list.
    final List<ServiceConfigurationItem> current = getChildConfigItems();
    if (current != childConfigItems)
    {
      if (current != null)
      {
        current.clear();
      }
      if (childConfigItems != null)
      {
        // The copy keeps the loop stable even if the passed list is this item's own children or
        // another parent's list, which setParentConfigItem edits.
        for (final ServiceConfigurationItem element : new ArrayList<ServiceConfigurationItem>(childConfigItems))
        {
          ((ServiceConfigurationItemDAO) element).setParentConfigItem(this);
        }
      }
    }
  }
 
  /**
   * The owning side of the dependent one-to-one link, stored in DEPCHILDCONFIGITEM.
   * depParentConfigItem is its mapped inverse.
   */
  @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  @JoinColumn (name = "DEPCHILDCONFIGITEM")
  private ServiceConfigurationItemDAO depChildConfigItem;
 
  @Override
  public ServiceConfigurationItem getDepChildConfigItem()
  {
    return this.depChildConfigItem;
  }
 
  // Sets only this side of the link, without updating the other item.
  public void setDepChildConfigItemOnly(final ServiceConfigurationItem depChildConfigItem)
  {
    // setDepParentConfigItem uses this to clear a former parent's pointer without calling back
    // into the pair logic.
    this.depChildConfigItem = (ServiceConfigurationItemDAO) depChildConfigItem;
  }
 
  @Override
  public void setDepChildConfigItem(final ServiceConfigurationItem newDepChildConfigItem)
  {
    // When the target differs, the old child's back-pointer is cleared, a transient new child is
    // persisted under the same conditions as setConfigSpec, and the new child is told its parent
    // is this item.
    final ServiceConfigurationItemDAO depChildConfigItem = (ServiceConfigurationItemDAO) newDepChildConfigItem;
    final ServiceConfigurationItem existingObj = getDepChildConfigItem();
    if (depChildConfigItem != existingObj)
    {
      this.depChildConfigItem = null;
      if (existingObj != null && !existingObj.isDeleted())
      {
        ((ServiceConfigurationItemDAO) existingObj).setDepParentConfigItemOnly(null);
      }
      // Runs only inside an active transaction for an already persistent item, and only for a new,
      // not-deleted child.
      if (isTransactionActive() && depChildConfigItem != null &&
        !depChildConfigItem.isDeleted() && isPersistent() && depChildConfigItem.isTransient())
      {
        getPersistenceManager().persist(depChildConfigItem);
      }
      this.depChildConfigItem = depChildConfigItem;
      if (depChildConfigItem != null && !depChildConfigItem.isDeleted())
      {
        // This call comes back into setDepChildConfigItem, but the field already holds the child,
        // so the identity check ends the recursion. For example, A.setDepChildConfigItem(B) sets A
        // to B, then B's parent to A; A's repeat call sees B already set. If B had another parent
        // P, P's child pointer is cleared on the way.
        depChildConfigItem.setDepParentConfigItem(this);
      }
    }
  }
 
  /**
   * The inverse side: no column of its own, and the link is read from the other item's
   * DEPCHILDCONFIGITEM.
   */
  @OneToOne (mappedBy = "depChildConfigItem", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
  private ServiceConfigurationItemDAO depParentConfigItem;
 
  @Override
  public ServiceConfigurationItem getDepParentConfigItem()
  {
    return this.depParentConfigItem;
  }
 
  // Sets only this side of the link, without updating the other item.
  public void setDepParentConfigItemOnly(final ServiceConfigurationItem depParentConfigItem)
  {
    // setDepChildConfigItem uses this to clear a former child's back-pointer without recursing.
    this.depParentConfigItem = (ServiceConfigurationItemDAO) depParentConfigItem;
  }
 
  @Override
  public void setDepParentConfigItem(final ServiceConfigurationItem newDepParentConfigItem)
  {
    // Mirrors setDepChildConfigItem: drop the old parent's child pointer, persist a transient new
    // parent if needed, assign, and let the new parent link back. The recursion stops on the
    // identity check.
    final ServiceConfigurationItemDAO depParentConfigItem = (ServiceConfigurationItemDAO) newDepParentConfigItem;
    final ServiceConfigurationItem existingObj = getDepParentConfigItem();
    if (depParentConfigItem != existingObj)
    {
      this.depParentConfigItem = null;
      if (existingObj != null && !existingObj.isDeleted())
      {
        ((ServiceConfigurationItemDAO) existingObj).setDepChildConfigItemOnly(null);
      }
      if (isTransactionActive() && depParentConfigItem != null &&
        !depParentConfigItem.isDeleted() && isPersistent() && depParentConfigItem.isTransient())
      {
        getPersistenceManager().persist(depParentConfigItem);
      }
      this.depParentConfigItem = depParentConfigItem;
      if (depParentConfigItem != null && !depParentConfigItem.isDeleted())
      {
        depParentConfigItem.setDepChildConfigItem(this);
      }
    }
  }


  /**
   * A loaded row without an entity class gets this class's name before the inherited post-load
   * work runs.
   */
  @Override
  public void postLoad()
  {
    if ( this.getEntityClass() == null)
    {
      this.setEntityClass("ServiceConfigurationItemDAO");
    }
    super.postLoad();
  }

  /**
   * After the inherited handling, every relation is cut through its two-sided setter, so the
   * configuration's item collection, the parent's child list and both dependent partners drop this
   * item before the remove event is raised.
   */
  @Override
  public void preRemove()
  {
    super.preRemove();

    // A null argument takes the normal change branch, so the old version and old parent lose this
    // item from their collections.
    setConfiguration(null);
    setConfigSpec(null);
    setParentConfigItem(null);

    setDepChildConfigItem(null);

    setDepParentConfigItem(null);
    InventoryJPAEventHandler.handleEvent(this,"3");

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

  /**
   * After the inherited handling, passes this item to InventoryJPAEventHandler with its own event
   * code, distinct from the codes used by preUpdate and preRemove.
   */
  @Override
  public void prePersist(final DescriptorEvent event)
  {
    super.prePersist(event);
    InventoryJPAEventHandler.handleEvent(this,"1");
  }

  /**
   * A null entity class is filled before the inherited insert logic runs.
   */
  @Override
  public void aboutToInsert(final DescriptorEvent event)
  {
    if( this.getEntityClass() == null)
    {
      this.setEntityClass("ServiceConfigurationItemDAO");
    }
    super.aboutToInsert(event);
    // Forced again after the superclass runs, so the inserted row carries this class name whatever
    // value the field held.
    this.entityClass = "ServiceConfigurationItemDAO";
  }

  @Override
  public void postInsert(final DescriptorEvent event)
  {
    super.postInsert(event);
  }

  /**
   * After the inherited handling, notifies InventoryJPAEventHandler with the update event code.
   */
  @Override
  public void preUpdate(final DescriptorEvent event)
  {
    super.preUpdate(event);
    InventoryJPAEventHandler.handleEvent(this,"2");
  }

  @Override
  public void aboutToUpdate(final DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  @Override
  public void postUpdate(final DescriptorEvent event)
  {
    super.postUpdate(event);
  }

  @Override
  public void preDelete(final DescriptorEvent event)
  {
    super.preDelete(event);
  }

  @Override
  public void postDelete(final DescriptorEvent event)
  {
    super.postDelete(event);
  }

  @Override
  public void postMerge(final DescriptorEvent event)
  {
    super.postMerge(event);
  }

  @Override
  public void postBuild(final DescriptorEvent event)
  {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(final DescriptorEvent event)
  {
    super.postRefresh(event);
  }

  // Guards against endless recursion when related entities print each other.
  @Transient
  private boolean inToString = false;

  /**
   * The five flag letters follow the !PTDND! label: persistent, transactional, detached, new,
   * deleted. A persistent, transactional, new, live item prints TTFTF. Deleted items stop after
   * the flags; all others add entityVersion and the fields from getToString.
   */
  @Override
  public String toString() 
   {
     if (!inToString) 
     {
       inToString = true;
       // Each flag reads T when its check is true and F otherwise.
       final char p = this.isPersistent()?'T':'F';
       final char t = this.isTransactional()?'T':'F';
       final char d = this.isDetached()?'T':'F';
       final char n = this.isNew()?'T':'F';
       final char dd = this.isDeleted()?'T':'F';
       final StringBuilder builder = new StringBuilder();
       builder.append("[");
       builder.append(" ");
       builder.append(this.getClass().getSimpleName());
       builder.append(" oid=");
       builder.append(this.getOid());
       builder.append(" !PTDND!=");
       builder.append(p);
       builder.append(t);
       builder.append(d);
       builder.append(n);
       builder.append(dd);                     
       // The guard flag is reset before each return so a later top-level call prints in full
       // again.
       if (this.isDeleted()) {
         builder.append(" DELETED ");  
         builder.append("]");
         inToString = false;
         return builder.toString();
       }
       builder.append(" entityVersion=");
       builder.append(this.getEntityVersion());
       this.getToString(builder);                      
       builder.append(" ]");
       inToString = false;
       return builder.toString();
     } else {
       // A nested call made while this item is already being printed returns only the class name
       // and oid.
       inToString = false;
       return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid()+ " ]";
     } 
   }                            

  /**
   * Appends the inherited fields, then the scalar fields of this class. No relation is appended
   * here, and the whole builder text is returned.
   */
  @Override
  protected String getToString(final StringBuilder builder)
  {
    super.getToString(builder);
	builder.append(" name=");
    builder.append(this.getName());
    builder.append(" value=");
    builder.append(this.getValue());
    builder.append(" configItemId=");
    builder.append(this.getConfigItemId());
    builder.append(" label=");
    builder.append(this.getLabel());
    builder.append(" configType=");
    builder.append(this.getConfigType());
    builder.append(" configAction=");
    builder.append(this.getConfigAction());
    return builder.toString();
  }

  /**
   * The configuration spec doubles as the specification, so this returns null when no spec is set.
   */
  @Override
  public Specification getSpecification()
  {
    return getConfigSpec();
  }
   
  /**
   * First detaches the item from its current version, which removes it from that version's items.
   * It re-attaches only when the argument is a ServiceConfigurationVersion, so null or any other
   * version type leaves the item unattached.
   */
  @Override
  public void setConfiguration(final InventoryConfigurationVersion configuration)
  {
    this.setConfiguration((ServiceConfigurationVersion)null);
    if (configuration instanceof ServiceConfigurationVersion)
    {
        this.setConfiguration((ServiceConfigurationVersion)configuration);
    }
  }

  /**
   * With no spec the target is returned unconditionally. With a spec, the item option type must be
   * ASSIGNMENT, or the result is null.
   */
  @Override
  public Persistent getAssignment()
  {
    if (configSpec != null && !ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType())) return null;
    return super.getToEntity();
  }

  /**
   * Throws the checked IllegalAccessException when a spec exists with an option type other than
   * ASSIGNMENT. Items without a spec are always allowed.
   */
  @Override
  public void setAssignment(final Persistent obj)
    throws IllegalAccessException
  {
    if (configSpec != null && !ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType())) {
      throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Assignment");
    }
    super.setToEntity(obj);
  }

  @Override
  public Persistent getReference()
  {
    // Unlike getAssignment, a missing spec gives a null option type, so this returns null.
    if (!ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType())) return null;
    return super.getToEntity();
  }

  @Override
  public void setReference(final Persistent obj)
    throws IllegalAccessException
  {
    if (!ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType())) {
      throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Reference");
    }
    super.setToEntity(obj);
  }

  /**
   * Assignments and references share the inherited toEntity fields, so this check covers either
   * kind of link.
   */
  @Override
  public boolean assignmentReferences(final Persistent obj)
  {
    return super.toEntityReferences(obj);
  }

  /**
   * The class and ref accessors map straight onto the inherited toEntity fields and apply no
   * option-type check.
   */
  @Override
  public String getAssignmentClass()
  {
    return super.getToEntityClass();
  }

  @Override
  public void setAssignmentClass(final String assignmentClass)
  {
    super.setToEntityClass(assignmentClass);
  }

  @Override
  public long getAssignmentRef()
  {
    return super.getToEntityRef();
  }

  @Override
  public void setAssignmentRef(final long assignmentRef)
  {
    super.setToEntityRef(assignmentRef);
  }

  @Override
  public void setParentConfigItem(final InventoryConfigurationItem parentConfigItem)
  {
    setParentConfigItem((ServiceConfigurationItem)parentConfigItem);
  }

  /**
   * Copies the values into a new HashSet, casting each one. A
   * non-ServiceConfigurationItemCharacteristic value throws ClassCastException, and a null
   * argument throws NullPointerException in the loop. The set is always a new instance, so
   * setCharacteristics always clears the current set before re-owning the new members.
   */
  @Override
  public void setEntityCharacteristics(Set<? extends CharValue> characteristics)
  {
    HashSet<ServiceConfigurationItemCharacteristic> entityci_char = new HashSet<ServiceConfigurationItemCharacteristic>();
    for(CharValue cv : characteristics) {
      entityci_char.add((ServiceConfigurationItemCharacteristic)cv);
    }
    setCharacteristics(entityci_char);
  }

  @Override
  public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem) {
    setDepChildConfigItem((ServiceConfigurationItem)depChildConfigItem);
  }

  @Override
  public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem) {
    setDepParentConfigItem((ServiceConfigurationItem)depParentConfigItem);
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
    * Returns null when no spec is set. getAssignment, setAssignment, getReference and setReference
    * all branch on this value.
    */
   @Override
   public ConfigItemOptionType getConfigItemOptionType()
   {
    if (this.configSpec == null) { return null; }
    return this.configSpec.getItemOptionType();
   }

  /**
   * Looks up the concrete class registered for the characteristic interface and calls its
   * no-argument constructor. Reflection failures are rethrown as unchecked
   * IllegalArgumentException. The new instance comes back unlinked: nothing here sets its owner or
   * adds it to the characteristics.
   */
  @Override
  public ServiceConfigurationItemCharacteristic makeCharacteristicInstance()
  {
    Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(ServiceConfigurationItemCharacteristic.class);
    try {
      return (ServiceConfigurationItemCharacteristic)concrete.newInstance();
    } 
    catch(IllegalAccessException iae) {
      throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.ServiceConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
    } 
    catch(InstantiationException ie) {
      throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.ServiceConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
    }
  }

  /**
   * Built once from the set returned by getCharacteristics, which may be the wrapper, and returned
   * from the cache on later calls until resetCharacteristicMap runs.
   */
  @Override
  public Map<String, ServiceConfigurationItemCharacteristic> getCharacteristicMap()
  {
    if (this.characteristicMap != null) {
      return this.characteristicMap;
    }
    Set<ServiceConfigurationItemCharacteristic> set = getCharacteristics();
    this.characteristicMap = new PomsCharacteristicMap(ServiceConfigurationItemCharacteristic.class, set);
    return this.characteristicMap;
  }

  /**
   * The next getCharacteristicMap call rebuilds the map from the current characteristics.
   */
  @Override
  public void resetCharacteristicMap() {
    this.characteristicMap = null;
  }

}
