/*
 * Maps one item of a logical device configuration version as a JPA entity stored in the
 * LDConfigurationItem table. It holds scalar fields (name, value, id, label, type and action),
 * lazily created collections of characteristics and ordered child items, and links to its
 * configuration version, its parent item and a one-to-one dependency partner; the setters for
 * these links also update the other side. JPA and EclipseLink lifecycle callbacks fill the entity
 * class name, unlink relationships before removal and pass events to InventoryJPAEventHandler.
 * Assignment and reference accessors share the inherited to-entity fields, and the option type
 * from the configuration spec decides which of them may be used.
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
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItem;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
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
 * EclipseLink makes copies of this entity by calling its constructor, and PomsCustomizer adjusts
 * the descriptor. The discriminator value is the same string that postLoad and aboutToInsert write
 * into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceConfigurationItem")
@Table(name = "LDConfigurationItem")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LogicalDeviceConfigurationItemDAO")
public class LogicalDeviceConfigurationItemDAO extends BusinessInteractionItemDAO implements LogicalDeviceConfigurationItem {


	private static final long
		serialVersionUID = 1L;


	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		// For this class a field counts as populated exactly when it is dirty.
		return (isDirty(fieldName));
	}


	@Override
	public boolean isDirty(String fieldName)
	{
		// A detached item reports every field as clean; otherwise the check goes to the inherited
		// isDirty(this, fieldName).
		if ( isDetached()) return (false);
		return (isDirty(this, fieldName));
	}


	/**
	 * Does nothing; dirty state is never cleared through this method.
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}


	/**
	 * makeIdentifier builds the business identifier from these fields, so name is the only key
	 * field.
	 */
	private static final String[]
		keyFieldNames =
			{
				"name"
			};


	@Override
	public Identifier makeIdentifier()
	{
		return (new BusinessIdentifierImpl(this, keyFieldNames));
	}


	@Override
	public Object clone()
	{
		// A fresh instance receives a full copy, since copyTo(obj) passes dirtyFieldOnly as false.
		LogicalDeviceConfigurationItemDAO obj = new LogicalDeviceConfigurationItemDAO();
		copyTo(obj);
		return (obj);
	}


	public void copyTo(LogicalDeviceConfigurationItemDAO obj)
	{
		copyTo(obj, false);
	}


	/**
	 * In dirty-only mode this returns at once when nothing is dirty, and otherwise copies a scalar
	 * field only when its attribute name is dirty. For example, if only "label" is dirty, the
	 * target's label is overwritten and its name, value and other fields stay as they were.
	 * Relationships are not copied here.
	 */
	public void copyTo(LogicalDeviceConfigurationItemDAO obj, boolean dirtyFieldOnly)
	{
		if ( obj == null) return;
		if ( dirtyFieldOnly && !isDirty()) return;
		Set<String> dirtySet = null;
		// Each dirty attribute name maps to itself, so a get() that returns non-null means that
		// field is dirty.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if ( dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for ( String dirtyAttribute: dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Inherited fields are copied before this class's own fields.
		super.copyTo(obj, dirtyFieldOnly);
		if ( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null)))
		{
			obj.setName((getName() != null)? (getName()): (null));
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("value") != null)))
		{
			obj.setValue((getValue() != null)? (getValue()): (null));
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("configItemId") != null)))
		{
			obj.setConfigItemId(getConfigItemId());
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("label") != null)))
		{
			obj.setLabel((getLabel() != null)? (getLabel()): (null));
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("configType") != null)))
		{
			obj.setConfigType(getConfigType());
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("configAction") != null)))
		{
			obj.setConfigAction(getConfigAction());
		}
		// Extended attributes are replaced in both modes: the target's map is emptied and then
		// refilled from this item's map.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}


	/**
	 * Copies every scalar field without checking dirty state. A null target returns at once, and
	 * any target that is not a LogicalDeviceConfigurationItemDAO fails the cast with
	 * ClassCastException.
	 */
	public void copyPrimitiveTypesTo(LogicalDeviceConfigurationItem target)
	{
		if ( target == null) return;
		LogicalDeviceConfigurationItemDAO
			obj = (LogicalDeviceConfigurationItemDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setName((getName() != null)? (getName()): (null));
		obj.setValue((getValue() != null)? (getValue()): (null));
		obj.setConfigItemId(getConfigItemId());
		obj.setLabel((getLabel() != null)? (getLabel()): (null));
		obj.setConfigType(getConfigType());
		obj.setConfigAction(getConfigAction());
	}


	/**
	 * Empty, so no relationship is copied by this method.
	 */
	public void copyFKRelationsTo(LogicalDeviceConfigurationItem target)
	{
	}


	@Override
	public Class getEntityType()
	{
		// Returns the API interface, not this implementation class.
		return (LogicalDeviceConfigurationItem.class);
	}


	/**
	 * No work is done when the item is made transient.
	 */
	@Override
	public void makeTransient()
	{


	}


	@Override
	public String getName()
	{
		return (name);
	}


	@Override
	public void setName
	(
		String name
	)
	{
		this.name = name;
	}
	/**
	 * The only key field in keyFieldNames, so it feeds the business identifier.
	 */
	private String name;


	@Override
	public String getValue()
	{
		return (value);
	}


	@Override
	public void setValue
	(
		String value
	)
	{
		this.value = value;
	}
	private String value;


	@Override
	public long getConfigItemId()
	{
		return (configItemId);
	}


	@Override
	public void setConfigItemId
	(
		long configItemId
	)
	{
		this.configItemId = configItemId;
	}
	/**
	 * A primitive, so it reads 0 until it is set.
	 */
	private long configItemId;


	@Override
	public String getLabel()
	{
		return (label);
	}


	@Override
	public void setLabel
	(
		String label
	)
	{
		this.label = label;
	}
	private String label;


	@Override
	public ConfigurationType getConfigType()
	{
		return (configType);
	}


	@Override
	public void setConfigType
	(
		ConfigurationType configType
	)
	{
		this.configType = configType;
	}
	/**
	 * Stored as the constant's name in a 50-character column, so renaming a ConfigurationType
	 * constant leaves existing rows unmatched.
	 */
	@Enumerated(EnumType.STRING) @Column(length=50)
	private ConfigurationType configType;


	@Override
	public ConfigurationItemAction getConfigAction()
	{
		return (configAction);
	}


	@Override
	public void setConfigAction
	(
		ConfigurationItemAction configAction
	)
	{
		this.configAction = configAction;
	}
	/**
	 * Stored by constant name like configType, with the same 50-character limit.
	 */
	@Enumerated(EnumType.STRING) @Column(length=50)
	private ConfigurationItemAction configAction;


	/**
	 * Cache built by getCharacteristicMap and dropped by resetCharacteristicMap; it is neither
	 * persisted nor serialized.
	 */
	@Transient
	private transient Map<String,LogicalDeviceConfigurationItemCharacteristic> characteristicMap = null;


	/**
	 * When the field is null, creates an empty InvHashSet bound to this owner, with charOwner as
	 * the back-reference. When the inherited useWrapper flag is set and the stored set is not
	 * already an InvHashSet, returns a cached InvHashSet that wraps it. If the stored set has
	 * since been replaced, the wrapper's proxy is pointed at the new one before it is returned.
	 */
	@Override
	public Set<LogicalDeviceConfigurationItemCharacteristic> getCharacteristics()
	{
		if ( characteristics == null)
		{
			characteristics =
				new InvHashSet
					(
						null,
						this,
						"characteristics",
						LogicalDeviceConfigurationItem.class,
						LogicalDeviceConfigurationItemCharacteristicDAO.class,
						"charOwner",
						false,
						true
					);
		}
		if ( useWrapper && !(characteristics instanceof InvHashSet))
		{
			if ( characteristicsWrapper == null)
			{
				characteristicsWrapper =
					new InvHashSet
						(
							characteristics,
							this,
							"characteristics",
							LogicalDeviceConfigurationItem.class,
							LogicalDeviceConfigurationItemCharacteristicDAO.class,
							"charOwner",
							false,
							true
						);
			}
			else if ( characteristics != characteristicsWrapper.getProxy())
			{
				// Keeps the cached wrapper over the set that is currently stored.
				characteristicsWrapper.setProxy(characteristics);
			}
			return (characteristicsWrapper);
		}
		return (characteristics);
	}


	@Override
	public void setCharacteristics
	(
		Set<LogicalDeviceConfigurationItemCharacteristic> characteristics
	)
	{
		// Passing the collection this item already returns does nothing. Otherwise the current
		// contents are cleared, so passing null leaves the item with no characteristics.
		Set<LogicalDeviceConfigurationItemCharacteristic>
			current = getCharacteristics();
		if ( current != characteristics)
		{
			if ( current != null) current.clear();
			if ( characteristics != null)
			{
				// The elements are not added here directly; each one is linked through
				// setCharOwner(this). The loop runs over a copy, so changes made to the passed set
				// during those calls cannot disturb it. Every element must be a
				// LogicalDeviceConfigurationItemCharacteristicDAO.
				for ( LogicalDeviceConfigurationItemCharacteristic element: new ArrayList<LogicalDeviceConfigurationItemCharacteristic>(characteristics))
				{
					((LogicalDeviceConfigurationItemCharacteristicDAO) element).setCharOwner(this);
				}
			}
		}
	}
	/**
	 * Private ownership and REMOVE cascade mean characteristics are deleted along with the item or
	 * when they leave the set. mappedBy puts the foreign key on the characteristic side.
	 */
	@PrivateOwned
	@OneToMany(targetEntity=LogicalDeviceConfigurationItemCharacteristicDAO.class, mappedBy="charOwner", fetch=FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	private Set<LogicalDeviceConfigurationItemCharacteristic> characteristics;
	@Transient
	private InvHashSet<LogicalDeviceConfigurationItemCharacteristic> characteristicsWrapper = null;


	@Override
	public LogicalDeviceConfigurationVersion getConfiguration()
	{
		return (configuration);
	}


	@Override
	public void setConfiguration
	(
		LogicalDeviceConfigurationVersion configuration
	)
	{
		setConfiguration(configuration, true);
	}


	/**
	 * When the version changes and updateCollection is true, this item leaves the old version's
	 * configItems and joins the new one's; a deleted version's collection is left alone. For
	 * example, moving from version A to B removes the item from A's list, sets the field to B and
	 * adds the item to B's list. When the same non-null version is passed again, the item is only
	 * added back if it is missing from the list. A value that is not a
	 * LogicalDeviceConfigurationVersionDAO fails the cast.
	 */
	public void setConfiguration
	(
		LogicalDeviceConfigurationVersion configuration,
		boolean updateCollection
	)
	{
		LogicalDeviceConfigurationVersionDAO
			configurationDao = (LogicalDeviceConfigurationVersionDAO) configuration;
		if ( configurationDao != this.configuration)
		{
			if ( updateCollection && this.configuration != null && !this.configuration.isDeleted() && this.configuration.getConfigItems() != null)
			{
				this.configuration.getConfigItems().remove(this);
			}
			this.configuration = configurationDao;
			if ( updateCollection && configurationDao != null && !configurationDao.isDeleted() && configurationDao.getConfigItems() != null)
			{
				configurationDao.getConfigItems().add(this);
			}
		}
		else if ( configurationDao != null)
		{
			if ( updateCollection && this.configuration.getConfigItems() != null && !this.configuration.getConfigItems().contains(this))
			{
				this.configuration.getConfigItems().add(this);
			}
		}
	}
	/**
	 * Owning side of the version relationship, with the foreign key in the CONFIGURATION column.
	 */
	@ManyToOne(targetEntity=LogicalDeviceConfigurationVersionDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CONFIGURATION")
	private LogicalDeviceConfigurationVersionDAO configuration;


	@Override
	public InventoryConfigurationSpec getConfigSpec()
	{
		return (configSpec);
	}


	@Override
	public void setConfigSpec
	(
		InventoryConfigurationSpec configSpec
	)
	{
		InventoryConfigurationSpecDAO
			configSpecDao = (InventoryConfigurationSpecDAO) configSpec;
		// A transient spec is persisted first when this item is persistent and a transaction is
		// active, so the stored reference points at a managed entity. The spec keeps no pointer
		// back to the item.
		if ( isTransactionActive() && configSpecDao != null && !configSpecDao.isDeleted() && isPersistent() && configSpecDao.isTransient())
		{
			getPersistenceManager().persist(configSpecDao);
		}
		this.configSpec = configSpecDao;
	}
	/**
	 * Cascades MERGE and PERSIST but not REMOVE, so deleting an item leaves its spec in place.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="CONFIGSPEC")
	private InventoryConfigurationSpecDAO configSpec;


	@Override
	public LogicalDeviceConfigurationItem getParentConfigItem()
	{
		return (parentConfigItem);
	}


	@Override
	public void setParentConfigItem
	(
		LogicalDeviceConfigurationItem parentConfigItem
	)
	{
		setParentConfigItem(parentConfigItem, true);
	}


	/**
	 * Keeps the parent's childConfigItems list in step, following the same rules as
	 * setConfiguration: the item is removed from the old parent's list, added to the new parent's
	 * list, and re-added if missing when the parent is unchanged.
	 */
	public void setParentConfigItem
	(
		LogicalDeviceConfigurationItem parentConfigItem,
		boolean updateCollection
	)
	{
		LogicalDeviceConfigurationItemDAO
			parentConfigItemDao = (LogicalDeviceConfigurationItemDAO) parentConfigItem;
		if ( parentConfigItemDao != this.parentConfigItem)
		{
			if ( updateCollection && this.parentConfigItem != null && !this.parentConfigItem.isDeleted() && this.parentConfigItem.getChildConfigItems() != null)
			{
				this.parentConfigItem.getChildConfigItems().remove(this);
			}
			this.parentConfigItem = parentConfigItemDao;
			if ( updateCollection && parentConfigItemDao != null && !parentConfigItemDao.isDeleted() && parentConfigItemDao.getChildConfigItems() != null)
			{
				parentConfigItemDao.getChildConfigItems().add(this);
			}
		}
		else if ( parentConfigItemDao != null)
		{
			if ( updateCollection && this.parentConfigItem.getChildConfigItems() != null && !this.parentConfigItem.getChildConfigItems().contains(this))
			{
				this.parentConfigItem.getChildConfigItems().add(this);
			}
		}
	}
	/**
	 * A self-reference held in the PARENTCONFIGITEM column; it is the owning side for
	 * childConfigItems.
	 */
	@ManyToOne(targetEntity=LogicalDeviceConfigurationItemDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="PARENTCONFIGITEM")
	private LogicalDeviceConfigurationItemDAO parentConfigItem;


	/**
	 * Follows the same lazy creation and wrapping as getCharacteristics, but uses InvArrayList and
	 * records the CHILDCONFIGITEMS_ORDER position column.
	 */
	@Override
	public List<LogicalDeviceConfigurationItem> getChildConfigItems()
	{
		if ( childConfigItems == null)
		{
			childConfigItems =
				new InvArrayList
					(
						null,
						this,
						"CHILDCONFIGITEMS_ORDER",
						"childConfigItems",
						LogicalDeviceConfigurationItem.class,
						LogicalDeviceConfigurationItemDAO.class,
						"parentConfigItem",
						false,
						true
					);
		}
		if ( useWrapper && !(childConfigItems instanceof InvArrayList))
		{
			if ( childConfigItemsWrapper == null)
			{
				childConfigItemsWrapper =
					new InvArrayList
						(
							childConfigItems,
							this,
							"CHILDCONFIGITEMS_ORDER",
							"childConfigItems",
							LogicalDeviceConfigurationItem.class,
							LogicalDeviceConfigurationItemDAO.class,
							"parentConfigItem",
							false,
							true
						);
			}
			else if ( childConfigItems != childConfigItemsWrapper.getProxy())
			{
				childConfigItemsWrapper.setProxy(childConfigItems);
			}
			return (childConfigItemsWrapper);
		}
		return (childConfigItems);
	}


	@Override
	public void setChildConfigItems
	(
		List<LogicalDeviceConfigurationItem> childConfigItems
	)
	{
		// After the current list is cleared, each element is given this item as parent.
		// setParentConfigItem then adds the element to this list if it is absent, so the final
		// order follows the order of the passed list.
		List<LogicalDeviceConfigurationItem>
			current = getChildConfigItems();
		if ( current != childConfigItems)
		{
			if ( current != null) current.clear();
			if ( childConfigItems != null)
			{
				for ( LogicalDeviceConfigurationItem element: new ArrayList<LogicalDeviceConfigurationItem>(childConfigItems))
				{
					((LogicalDeviceConfigurationItemDAO) element).setParentConfigItem(this);
				}
			}
		}
	}
	/**
	 * Children are private-owned and cascade-removed with their parent. OrderColumn keeps each
	 * child's list position in CHILDCONFIGITEMS_ORDER.
	 */
	@PrivateOwned
	@OneToMany(targetEntity=LogicalDeviceConfigurationItemDAO.class, mappedBy="parentConfigItem", fetch=FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	@OrderColumn(name="CHILDCONFIGITEMS_ORDER")
	private List<LogicalDeviceConfigurationItem> childConfigItems;
	@Transient
	private InvArrayList<LogicalDeviceConfigurationItem> childConfigItemsWrapper = null;


	@Override
	public LogicalDeviceConfigurationItem getDepChildConfigItem()
	{
		return (depChildConfigItem);
	}


	/**
	 * Sets only this side of the dependency link, without calling back into the partner. The
	 * paired setters use it to detach an old partner without starting another round of updates.
	 */
	public void setDepChildConfigItemOnly
	(
		LogicalDeviceConfigurationItem depChildConfigItem
	)
	{
		this.depChildConfigItem = (LogicalDeviceConfigurationItemDAO)depChildConfigItem;
	}


	/**
	 * For A.setDepChildConfigItem(B) where A's old child is C: C's parent pointer is cleared, B is
	 * persisted if it is transient, A's field becomes B, and then B.setDepParentConfigItem(A)
	 * runs. That call clears B's previous parent's child pointer and calls
	 * A.setDepChildConfigItem(B) again, which stops at once because the field already holds B.
	 */
	@Override
	public void setDepChildConfigItem
	(
		LogicalDeviceConfigurationItem depChildConfigItem
	)
	{
		LogicalDeviceConfigurationItemDAO
			depChildConfigItemDao = (LogicalDeviceConfigurationItemDAO) depChildConfigItem;
		getDepChildConfigItem();
		LogicalDeviceConfigurationItem
			existingObj = this.depChildConfigItem;
		if ( depChildConfigItemDao != existingObj)
		{
			this.depChildConfigItem = null;
			if ( existingObj != null && !existingObj.isDeleted())
			{
				((LogicalDeviceConfigurationItemDAO)existingObj).setDepParentConfigItemOnly(null);
			}
			if ( isTransactionActive() && depChildConfigItemDao != null && !depChildConfigItemDao.isDeleted() && isPersistent() && depChildConfigItemDao.isTransient())
			{
				getPersistenceManager().persist(depChildConfigItemDao);
			}
			// The field must be assigned before the reciprocal call below; otherwise that call
			// would find a mismatch and the two setters would keep calling each other.
			this.depChildConfigItem = depChildConfigItemDao;
			if ( depChildConfigItemDao != null && !depChildConfigItemDao.isDeleted())
			{
				depChildConfigItemDao.setDepParentConfigItem(this);
			}
		}
	}
	/**
	 * Owning side of the one-to-one dependency link, with the foreign key in the
	 * DEPCHILDCONFIGITEM column.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="DEPCHILDCONFIGITEM")
	private LogicalDeviceConfigurationItemDAO depChildConfigItem;


	@Override
	public LogicalDeviceConfigurationItem getDepParentConfigItem()
	{
		return (depParentConfigItem);
	}


	public void setDepParentConfigItemOnly
	(
		LogicalDeviceConfigurationItem depParentConfigItem
	)
	{
		this.depParentConfigItem = (LogicalDeviceConfigurationItemDAO)depParentConfigItem;
	}


	/**
	 * Mirrors setDepChildConfigItem in the other direction: the old parent loses its child
	 * pointer, a transient new parent is persisted, the field is assigned, and only then is the
	 * partner's setDepChildConfigItem called.
	 */
	@Override
	public void setDepParentConfigItem
	(
		LogicalDeviceConfigurationItem depParentConfigItem
	)
	{
		LogicalDeviceConfigurationItemDAO
			depParentConfigItemDao = (LogicalDeviceConfigurationItemDAO) depParentConfigItem;
		getDepParentConfigItem();
		LogicalDeviceConfigurationItem
			existingObj = this.depParentConfigItem;
		if ( depParentConfigItemDao != existingObj)
		{
			this.depParentConfigItem = null;
			if ( existingObj != null && !existingObj.isDeleted())
			{
				((LogicalDeviceConfigurationItemDAO)existingObj).setDepChildConfigItemOnly(null);
			}
			if ( isTransactionActive() && depParentConfigItemDao != null && !depParentConfigItemDao.isDeleted() && isPersistent() && depParentConfigItemDao.isTransient())
			{
				getPersistenceManager().persist(depParentConfigItemDao);
			}
			this.depParentConfigItem = depParentConfigItemDao;
			if ( depParentConfigItemDao != null && !depParentConfigItemDao.isDeleted())
			{
				depParentConfigItemDao.setDepChildConfigItem(this);
			}
		}
	}
	/**
	 * Inverse side of depChildConfigItem, so this side has no column of its own.
	 */
	@OneToOne(mappedBy="depChildConfigItem", cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	private LogicalDeviceConfigurationItemDAO depParentConfigItem;

	@Override
	public void postLoad()
	{
		// Fills the entity class name for rows that have none before the superclass's load
		// handling runs.
		if ( getEntityClass() == null)
		{
			setEntityClass("LogicalDeviceConfigurationItemDAO");
		}
		super.postLoad();
	}

	/**
	 * Each single-valued link is cleared through its setter, so the version's or parent's
	 * collection and the dependency partner drop this item as well. Characteristics and child
	 * items are not unlinked here; the REMOVE cascade and private ownership handle them. The event
	 * handler is called last, after the links are gone.
	 */
	@Override
	public void preRemove()
	{
		super.preRemove();


		// The cast picks the LogicalDeviceConfigurationVersion overload, since a bare null would
		// also match setConfiguration(InventoryConfigurationVersion). The casts on the calls below
		// pick overloads in the same way.
		setConfiguration((LogicalDeviceConfigurationVersion)null);


		setConfigSpec((InventoryConfigurationSpec)null);


		setParentConfigItem((LogicalDeviceConfigurationItem)null);


		setDepChildConfigItem((LogicalDeviceConfigurationItem)null);


		setDepParentConfigItem((LogicalDeviceConfigurationItem)null);

		InventoryJPAEventHandler.handleEvent(this, "3");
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
		// The event handler is called only after the superclass has handled the event.
		super.prePersist(event);


		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	/**
	 * The name is set before the superclass call, which may depend on it, and written straight to
	 * the inherited field afterwards, so the inserted row always carries this class's name.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		if ( getEntityClass() == null)
		{
			setEntityClass("LogicalDeviceConfigurationItemDAO");
		}
		super.aboutToInsert(event);
		entityClass = "LogicalDeviceConfigurationItemDAO";
	}

	@Override
	public void postInsert(DescriptorEvent event)
	{
		super.postInsert(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event)
	{
		// The event handler is called after the superclass's update handling.
		super.preUpdate(event);


		InventoryJPAEventHandler.handleEvent(this, "2");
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


	/**
	 * Guard for toString, set while a full description is being built so that a nested call on the
	 * same item returns the short form.
	 */
	@Transient
	private boolean inToString = false;


	@Override
	public String toString()
	{
		// A nested call made while this item is being printed, for example through a related
		// entity's toString, takes the short branch at the end instead of recursing.
		if ( !inToString)
		{
			inToString = true;
			// Five T/F flags appear in the order of the !PTDND! label: persistent, transactional,
			// detached, new and deleted. For example, a persistent item that is not transactional,
			// detached, new or deleted prints TFFFF.
			char
				p = (isPersistent())? ('T'): ('F'),
				t = (isTransactional())? ('T'): ('F'),
				d = (isDetached())? ('T'): ('F'),
				n = (isNew())? ('T'): ('F'),
				dd = (isDeleted())? ('T'): ('F');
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
			// A deleted item shows no field values, and the guard is reset before returning.
			if ( isDeleted())
			{
				inToString = false;
				return (builder.append(" DELETED ]").toString());
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return (builder.toString());
		}
		inToString = false;
		return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
	}

	@Override
	protected String getToString(StringBuilder builder)
	{
		// This class's fields are appended after those added by the superclass.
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
		return (builder.toString());
	}

	@Override
	public Specification getSpecification()
	{
		// The configuration spec serves as this item's specification.
		return (getConfigSpec());
	}

	/**
	 * The item always leaves its current version first. It is then attached only when the argument
	 * is a LogicalDeviceConfigurationVersion, so null or any other version type leaves it with no
	 * configuration. Passing the current version removes the item from that version's list and
	 * adds it again.
	 */
	@Override
	public void setConfiguration(InventoryConfigurationVersion configuration)
	{
		setConfiguration((LogicalDeviceConfigurationVersion)null);
		if ( configuration instanceof LogicalDeviceConfigurationVersion)
		{
			setConfiguration((LogicalDeviceConfigurationVersion)configuration);
		}
	}

	/**
	 * Returns the to-entity when there is no spec or when the spec's option type is ASSIGNMENT;
	 * for example, a spec with option type REFERENCE gives null.
	 */
	@Override
	public Persistent getAssignment()
	{
		if ( (configSpec != null) && !ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType())) return null;
		return (super.getToEntity());
	}

	@Override
	public void setAssignment(Persistent obj) throws IllegalAccessException
	{
		// Follows the same gate as getAssignment: with a spec of another option type the call
		// throws and the to-entity is not changed.
		if ( (configSpec != null) && !ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType()))
		{
			throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Assignment");
		}
		super.setToEntity(obj);
	}

	/**
	 * Stricter than getAssignment: with no spec the option type is null, so this returns null.
	 * Assignment and reference both read and write the same inherited to-entity fields.
	 */
	@Override
	public Persistent getReference()
	{
		if ( !ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType())) return null;
		return (super.getToEntity());
	}

	@Override
	public void setReference(Persistent obj) throws IllegalAccessException
	{
		if ( !ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType()))
		{
			throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Reference");
		}
		super.setToEntity(obj);
	}

	/**
	 * These assignment methods give another name to the inherited to-entity fields and do not
	 * check the option type.
	 */
	@Override
	public boolean assignmentReferences(Persistent obj)
	{
		return (super.toEntityReferences(obj));
	}

	@Override
	public String getAssignmentClass()
	{
		return (super.getToEntityClass());
	}

	@Override
	public void setAssignmentClass(String assignmentClass)
	{
		super.setToEntityClass(assignmentClass);
	}

	@Override
	public long getAssignmentRef()
	{
		return (super.getToEntityRef());
	}

	@Override
	public void setAssignmentRef(long assignmentRef)
	{
		super.setToEntityRef(assignmentRef);
	}

	/**
	 * A value that is not a LogicalDeviceConfigurationItem fails the cast with ClassCastException.
	 */
	@Override
	public void setParentConfigItem(InventoryConfigurationItem parentConfigItem)
	{
		setParentConfigItem((LogicalDeviceConfigurationItem)parentConfigItem);
	}

	@Override
	public void setEntityCharacteristics
	(
		Set<? extends CharValue> characteristics
	)
	{
		// Each value is cast into a new set, which setCharacteristics then applies. A null
		// argument throws NullPointerException in the loop, and a value of another type throws
		// ClassCastException.
		HashSet<LogicalDeviceConfigurationItemCharacteristic>
			entityci_char = new HashSet<>();
		for ( CharValue cv: characteristics)
		{
			entityci_char.add((LogicalDeviceConfigurationItemCharacteristic)cv);
		}
		setCharacteristics(entityci_char);
	}

	@Override
	public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem)
	{
		setDepChildConfigItem((LogicalDeviceConfigurationItem)depChildConfigItem);
	}

	@Override
	public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem)
	{
		setDepParentConfigItem((LogicalDeviceConfigurationItem)depParentConfigItem);
	}

	@Override
	public Map<ConsumableResource, AssignmentState> getAssignmentsMap()
	{
		// Computed by ConfigurationUtils from this item on each call; nothing is cached here.
		return (ConfigurationUtils.getAssignmentsMap(this));
	}

	@Override
	public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap()
	{
		return (ConfigurationUtils.getReferencesMap(this));
	}

	@Override
	public ConfigItemOptionType getConfigItemOptionType()
	{
		// Without a spec there is no option type, which disables getReference and setReference but
		// still allows getAssignment and setAssignment.
		if ( configSpec == null) return null;
		return (configSpec.getItemOptionType());
	}

	@Override
	public LogicalDeviceConfigurationItemCharacteristic makeCharacteristicInstance()
	{
		// The type registry decides which concrete class implements the characteristic interface,
		// and that class is then built through its no-argument constructor.
		Class
			concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(LogicalDeviceConfigurationItemCharacteristic.class);
		try
		{
			return ((LogicalDeviceConfigurationItemCharacteristic)concrete.newInstance());
		}
		catch ( IllegalAccessException iae)
		{
			throw (new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage()));
		}
		catch ( InstantiationException ie)
		{
			throw (new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage()));
		}
	}

	@Override
	public Map<String, LogicalDeviceConfigurationItemCharacteristic> getCharacteristicMap()
	{
		// The map is built once over the set returned by getCharacteristics, which may be the
		// wrapper. It is reused until resetCharacteristicMap clears it.
		if ( characteristicMap != null) return (characteristicMap);
		Set<LogicalDeviceConfigurationItemCharacteristic>
			set = getCharacteristics();
		characteristicMap = new PomsCharacteristicMap(LogicalDeviceConfigurationItemCharacteristic.class, set);
		return (characteristicMap);
	}

	@Override
	public void resetCharacteristicMap()
	{
		// The next getCharacteristicMap call builds a new map from the current characteristics.
		characteristicMap = null;
	}
}
