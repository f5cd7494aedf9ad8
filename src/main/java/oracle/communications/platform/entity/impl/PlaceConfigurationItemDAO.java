/*
 * Persists a place configuration item, meaning its scalar fields, its characteristics, and its
 * links to a configuration version, a configuration spec, a parent item with ordered children, and
 * a one-to-one dependency partner. Setters for two-sided links keep both sides in step by editing
 * the other side's collection or back reference. When a transaction is active and this item is
 * persistent, they also persist a newly linked transient object. Collection getters lazily create
 * the inventory collection types and may hand out a wrapper instead of the stored field. Lifecycle
 * hooks delegate to the superclass, fill in entityClass and notify InventoryJPAEventHandler, and
 * preRemove unlinks every single-valued relation first. The assignment and reference accessors
 * share the inherited to-entity slot and are gated by the spec's item option type.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.PlaceConfigurationItem;
import oracle.communications.inventory.api.entity.PlaceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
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
 * Rows of this type carry the discriminator value PlaceConfigurationItemDAO, the same string that
 * postLoad and aboutToInsert write into entityClass. The mapping is adjusted by PomsCustomizer.
 */
@Entity(name = "PlaceConfigurationItem")
@Table(name = "PlaceConfigurationItem")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "PlaceConfigurationItemDAO")
@InstantiationCopyPolicy()
public class PlaceConfigurationItemDAO extends BusinessInteractionItemDAO implements PlaceConfigurationItem
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Answers with the dirty state, so it returns false for a detached object even when the field
	 * holds a value.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(final String fieldName) { // treat isDirty as isPopulated
       return isDirty(fieldName);
	}
	@Override
	public boolean isDirty(final String fieldName) {
	    // Detached objects report no dirty fields; otherwise the inherited two-argument check
	    // decides.
	    if (isDetached())
	        return false;
	    return isDirty(this, fieldName);
	}
	
	@Override
	@Deprecated
	public void unpopulate(final String fieldName) {
		// not implemented
	}
	
	/**
	 * makeIdentifier builds the business identifier from the name field alone.
	 */
	private static final String[] keyFieldNames = new String[] {
			"name",
	};
	
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
	
	/**
	 * Fills a fresh instance with a full copyTo, so it carries the scalar fields, the extended
	 * attributes and whatever the superclass copies; the collections and relations declared in
	 * this class are not set.
	 */
	@Override
	public Object clone() {
		final PlaceConfigurationItemDAO obj = new PlaceConfigurationItemDAO();
		copyTo(obj);
		return obj;
	}
	
	public void copyTo(final PlaceConfigurationItemDAO obj) {
		copyTo(obj, false);
	}
	public void copyTo(final PlaceConfigurationItemDAO obj, 
			final boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		// In dirty-only mode, an object with no dirty fields returns before anything is copied,
		// including the extended attributes.
		if (dirtyFieldOnly && !isDirty()) // if none dirty
			return; // do nothing
		Set<String> dirtySet = null;
		// dirtyMap stores each dirty attribute name as its own value, so a non-null get means that
		// field changed. For example, if only label is dirty, setLabel is the only setter below
		// that runs, besides whatever the superclass copies.
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Superclass fields are copied first, in the same mode.
		super.copyTo(obj, dirtyFieldOnly);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null)))
			obj.setName(getName() != null ? getName() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("value") != null)))
			obj.setValue(getValue() != null ? getValue() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("configItemId") != null)))
			obj.setConfigItemId(getConfigItemId());
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("label") != null)))
			obj.setLabel(getLabel() != null ? getLabel() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("configType") != null)))
			obj.setConfigType(getConfigType());
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("configAction") != null)))
			obj.setConfigAction(getConfigAction());
		
		// Extended attributes are replaced wholesale whenever the method gets this far, even in
		// dirty-only mode, and the target's existing entries are discarded.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	/**
	 * Copies the six scalar fields without checking dirty state and without touching extended
	 * attributes. The target must be a PlaceConfigurationItemDAO, or the cast throws
	 * ClassCastException.
	 */
	public void copyPrimitiveTypesTo(final PlaceConfigurationItem target) {
		if (target == null)
			return;
		final PlaceConfigurationItemDAO obj = (PlaceConfigurationItemDAO)target;
		super.copyPrimitiveTypesTo(obj);
		obj.setName(getName() != null ? getName() : null);
		obj.setValue(getValue() != null ? getValue() : null);
		obj.setConfigItemId(getConfigItemId());
		obj.setLabel(getLabel() != null ? getLabel() : null);
		obj.setConfigType(getConfigType());
		obj.setConfigAction(getConfigAction());
		
	}
	
	
	public void copyFKRelationsTo(final PlaceConfigurationItem target) {
	}
	
	
	public Class getEntityType() {
		return PlaceConfigurationItem.class;
	}
	
	@Override
	public void makeTransient() {
	}
	
	
	/**
	 * Also the only business key field used by makeIdentifier.
	 */
	private String name;
	
	public String getName() {

       return name;

	}
	
	
	public void setName(final String name) {

        this.name = name;

	}
	private String value;
	
	public String getValue() {

       return value;

	}
	
	
	public void setValue(final String value) {

        this.value = value;

	}
	private long configItemId;
	
	public long getConfigItemId() {

       return configItemId;

	}
	
	
	public void setConfigItemId(final long configItemId) {

        this.configItemId = configItemId;

	}
	private String label;
	
	public String getLabel() {

       return label;

	}
	
	
	public void setLabel(final String label) {

        this.label = label;

	}
	/**
	 * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
	 * ConfigurationType constant changes which stored rows match it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConfigurationType configType;
	
	public ConfigurationType getConfigType() {

       return configType;

	}
	
	
	public void setConfigType(final ConfigurationType configType) {

        this.configType = configType;

	}
	/**
	 * Uses the same name-based storage and 50-character limit as configType.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConfigurationItemAction configAction;
	
	public ConfigurationItemAction getConfigAction() {

       return configAction;

	}
	
	
	public void setConfigAction(final ConfigurationItemAction configAction) {

        this.configAction = configAction;

	}
	
	/**
	 * Cache built by getCharacteristicMap from the characteristics collection. It is neither
	 * persisted nor serialized, and it is kept until resetCharacteristicMap clears it.
	 */
	@Transient
	private transient Map<String, PlaceConfigurationItemCharacteristic> characteristicMap = null;
	
	/**
	 * Inverse side of the charOwner relation. Persist, merge and remove cascade to the
	 * characteristics, and because EclipseLink private ownership is set, a characteristic dropped
	 * from this set is deleted.
	 */
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PlaceConfigurationItemCharacteristicDAO.class, mappedBy="charOwner")
	@PrivateOwned
	private Set<PlaceConfigurationItemCharacteristic> characteristics;
	
	/**
	 * Reused wrapper that getCharacteristics hands out when the field holds a collection that is
	 * not already an InvHashSet.
	 */
	@Transient
	private InvHashSet<PlaceConfigurationItemCharacteristic> characteristicsWrapper = null;
	
	/**
	 * Callers may receive the wrapper rather than the field itself. When useWrapper is on and the
	 * field holds some other Set, such as one installed by the persistence provider, that set is
	 * wrapped once. After that, the wrapper's backing proxy is repointed whenever the field has
	 * been replaced.
	 */
	public Set<PlaceConfigurationItemCharacteristic> getCharacteristics() {

	    if (this.characteristics == null) {
	        // create an empty proxy if not set by user
	        this.characteristics = new InvHashSet<PlaceConfigurationItemCharacteristic>(null, this, "characteristics", PlaceConfigurationItem.class, PlaceConfigurationItemCharacteristicDAO.class, "charOwner", false, true);
	    }
	    
	    if (useWrapper && !(this.characteristics instanceof InvHashSet)) {
	        if (this.characteristicsWrapper == null) {
	            this.characteristicsWrapper =
	                new InvHashSet<PlaceConfigurationItemCharacteristic>(this.characteristics, this, "characteristics", PlaceConfigurationItem.class, PlaceConfigurationItemCharacteristicDAO.class, "charOwner", false, true);
	        }
	        else if (this.characteristics != this.characteristicsWrapper.getProxy()) {
	            this.characteristicsWrapper.setProxy(this.characteristics);
	        }
	        return this.characteristicsWrapper;
	    }

       return this.characteristics;

	}
	
	/**
	 * Passing the same collection that getCharacteristics returns does nothing. Otherwise the
	 * current collection is cleared and each given element is attached by setting its charOwner to
	 * this item; nothing is added here directly. A null argument leaves the collection empty.
	 */
	@SuppressWarnings("unchecked")
	public void setCharacteristics(Set<PlaceConfigurationItemCharacteristic> characteristics) {

	    final Set<PlaceConfigurationItemCharacteristic> current = getCharacteristics();
	    if (current != characteristics) {
	        if (current != null)
	            current.clear();
	        if (characteristics != null) {
	            // Loops over a snapshot so the loop does not depend on the given set staying
	            // unchanged while owners are changed. Each element must be a
	            // PlaceConfigurationItemCharacteristicDAO.
	            for (PlaceConfigurationItemCharacteristic o : new ArrayList<PlaceConfigurationItemCharacteristic>(characteristics)) {
	                ((PlaceConfigurationItemCharacteristicDAO)o).setCharOwner(this);
	  	         }
	      	}
	    }
	}
	
	/**
	 * Owning side of the link to a configuration version, stored in column CONFIGURATION.
	 */
	@ManyToOne(targetEntity=PlaceConfigurationVersionDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CONFIGURATION")
	private PlaceConfigurationVersionDAO configuration;
	
	public PlaceConfigurationVersion getConfiguration() {
		return configuration;		
	}
	
	public void setConfiguration(PlaceConfigurationVersion configuration) {
		setConfiguration(configuration, true);
	}
	
	/**
	 * With updateCollection true, this item is removed from the old version's configItems and
	 * added to the new one's, skipping deleted versions and null collections. Setting the same
	 * version again re-adds this item if that version's collection lacks it. With updateCollection
	 * false, only the field changes. A version that is not a DAO causes ClassCastException.
	 */
	public void setConfiguration(PlaceConfigurationVersion configuration, boolean updateCollection) {
		final PlaceConfigurationVersionDAO current = (PlaceConfigurationVersionDAO)configuration;
		
		if (current != this.configuration) {
			if ((updateCollection) && (this.configuration != null) && !this.configuration.isDeleted() && (this.configuration.getConfigItems() != null)) {
				this.configuration.getConfigItems().remove(this);
			}
			this.configuration = current;
			if ((updateCollection) && (current != null) && !current.isDeleted() && (current.getConfigItems() != null)) {
				current.getConfigItems().add(this);
			}
		} else {
			if ((current != null) && (updateCollection) && (this.configuration.getConfigItems() != null) && !this.configuration.getConfigItems().contains(this)) {
				this.configuration.getConfigItems().add(this);
			}
		}
	}
	
	
	/**
	 * Persist and merge cascade to the spec, but removal does not. The spec's item option type
	 * gates the assignment and reference accessors.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="CONFIGSPEC")
	private InventoryConfigurationSpecDAO configSpec;
	
	public InventoryConfigurationSpec getConfigSpec() {
		return configSpec;		
	}
	
	public void setConfigSpec(InventoryConfigurationSpec configSpec) {
		final InventoryConfigurationSpecDAO current = (InventoryConfigurationSpecDAO)configSpec;
		
		// A transient spec linked to an already persistent item during an active transaction is
		// persisted at once. Outside a transaction, or for a non-persistent item, only the field
		// is set.
		if (isTransactionActive() && (current != null) && !current.isDeleted() && isPersistent() && current.isTransient()) {
			getPersistenceManager().persist(current);
		}

		this.configSpec = current;
	}
	
	/**
	 * Self-reference to the parent item, stored in PARENTCONFIGITEM; its inverse is
	 * childConfigItems.
	 */
	@ManyToOne(targetEntity=PlaceConfigurationItemDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="PARENTCONFIGITEM")
	private PlaceConfigurationItemDAO parentConfigItem;
	
	public PlaceConfigurationItem getParentConfigItem() {
		return parentConfigItem;		
	}
	
	public void setParentConfigItem(PlaceConfigurationItem parentConfigItem) {
		setParentConfigItem(parentConfigItem, true);
	}
	
	/**
	 * Works like setConfiguration with updateCollection, but on the parent's childConfigItems
	 * list. It detaches this item from the old parent, attaches it to the new one, or restores a
	 * missing entry when the parent is unchanged.
	 */
	public void setParentConfigItem(PlaceConfigurationItem parentConfigItem, boolean updateCollection) {
		final PlaceConfigurationItemDAO current = (PlaceConfigurationItemDAO)parentConfigItem;
		
		if (current != this.parentConfigItem) {
			if ((updateCollection) && (this.parentConfigItem != null) && !this.parentConfigItem.isDeleted() && (this.parentConfigItem.getChildConfigItems() != null)) {
				this.parentConfigItem.getChildConfigItems().remove(this);
			}
			this.parentConfigItem = current;
			if ((updateCollection) && (current != null) && !current.isDeleted() && (current.getChildConfigItems() != null)) {
				current.getChildConfigItems().add(this);
			}
		} else {
			if ((current != null) && (updateCollection) && (this.parentConfigItem.getChildConfigItems() != null) && !this.parentConfigItem.getChildConfigItems().contains(this)) {
				this.parentConfigItem.getChildConfigItems().add(this);
			}
		}
	}
	

	@Transient
    private InvArrayList<PlaceConfigurationItem> childConfigItemsWrapper = null;
	
	/**
	 * Children are ordered by CHILDCONFIGITEMS_ORDER and removal cascades to them. Because the
	 * list is private-owned, a child taken out of it is deleted.
	 */
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PlaceConfigurationItemDAO.class, mappedBy="parentConfigItem")
	@PrivateOwned
	@OrderColumn(name="CHILDCONFIGITEMS_ORDER")
	private List<PlaceConfigurationItem> childConfigItems;
	
	/**
	 * Uses the same lazy creation and wrapping as getCharacteristics, but with InvArrayList so the
	 * order column name is passed along.
	 */
	public List<PlaceConfigurationItem> getChildConfigItems() {

	    if (this.childConfigItems == null) {
	        // create an empty proxy if not set by user
	        this.childConfigItems = new InvArrayList<PlaceConfigurationItem>(null, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems", PlaceConfigurationItem.class, PlaceConfigurationItemDAO.class, "parentConfigItem", false, true);
	    }
	    
	    if (useWrapper && !(this.childConfigItems instanceof InvArrayList)) {
	        if (this.childConfigItemsWrapper == null) {
	            this.childConfigItemsWrapper =
	                new InvArrayList<PlaceConfigurationItem>(this.childConfigItems, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems", PlaceConfigurationItem.class, PlaceConfigurationItemDAO.class, "parentConfigItem", false, true);
	        }
	        else if (this.childConfigItems != this.childConfigItemsWrapper.getProxy()) {
	            this.childConfigItemsWrapper.setProxy(this.childConfigItems);
	        }
	        return this.childConfigItemsWrapper;
	    }

       return this.childConfigItems;

	}
	
	/**
	 * Each child is linked through its setParentConfigItem(this), which appends it to this list,
	 * so the resulting order follows the given list. For example, passing [c1, c2] clears the
	 * current list and yields [c1, c2], with both children's parent set to this item.
	 */
	@SuppressWarnings("unchecked")
	public void setChildConfigItems(List<PlaceConfigurationItem> childConfigItems) {

	    final List<PlaceConfigurationItem> current = getChildConfigItems();
	    if (current != childConfigItems) {
	        if (current != null)
	            current.clear();
	        if (childConfigItems != null) {
	            // The snapshot matters when the given list is another parent's live child list,
	            // because setParentConfigItem removes each child from its old parent's list while
	            // the loop runs.
	            for (PlaceConfigurationItem o : new ArrayList<PlaceConfigurationItem>(childConfigItems)) {
	                ((PlaceConfigurationItemDAO)o).setParentConfigItem(this);
	  	         }
	      	}
	    }
	}
	
	/**
	 * Owning side of the one-to-one dependency pair, stored in DEPCHILDCONFIGITEM;
	 * depParentConfigItem is its mappedBy inverse.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="DEPCHILDCONFIGITEM")
	private PlaceConfigurationItemDAO depChildConfigItem;
	
	public PlaceConfigurationItem getDepChildConfigItem() {
		return depChildConfigItem;		
	}
	
	/**
	 * Set only the reference in this object
	 */
	public void setDepChildConfigItemOnly(PlaceConfigurationItem depChildConfigItem) {
		// Used to clear a back reference without triggering the reciprocal setter.
		this.depChildConfigItem = (PlaceConfigurationItemDAO)depChildConfigItem;		
	}
	
	/**
	 * Setting the same object returns at once, which ends the mutual calls with
	 * setDepParentConfigItem. Trace: A.setDepChildConfigItem(B) clears the parent link of A's old
	 * child and stores B, then calls B.setDepParentConfigItem(A). B unlinks its previous parent,
	 * stores A and calls A.setDepChildConfigItem(B), which finds B already set and returns.
	 */
	public void setDepChildConfigItem(PlaceConfigurationItem depChildConfigItem) {
		final PlaceConfigurationItemDAO current = (PlaceConfigurationItemDAO)depChildConfigItem;
		
		final PlaceConfigurationItem existingObj = this.getDepChildConfigItem();
		if (current == existingObj) {
			return;
		}
		this.depChildConfigItem = null; // set to null temporarily
		
		// unset the back reference of the existing obj
		if (existingObj != null && !existingObj.isDeleted()) {
			((PlaceConfigurationItemDAO)existingObj).setDepParentConfigItemOnly(null);
		}



		// make the new obj persistent
		if (isTransactionActive() && (current != null) && !current.isDeleted() && isPersistent() && current.isTransient()) {
			// A new transient partner is persisted under the same conditions as in setConfigSpec.
			getPersistenceManager().persist(current);
		}

		// now set the new value
		this.depChildConfigItem = current;


		// update ref for new obj if exists
		if (current != null && !current.isDeleted()) {
			current.setDepParentConfigItem(this);
		}
	}
	
	
	/**
	 * Inverse side, so JPA writes the link only from the depChildConfigItem column. Changing just
	 * this field is not stored unless the partner's depChildConfigItem also points here, which
	 * setDepParentConfigItem arranges.
	 */
	@OneToOne(mappedBy="depChildConfigItem", cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	private PlaceConfigurationItemDAO depParentConfigItem;
	
	public PlaceConfigurationItem getDepParentConfigItem() {
		return depParentConfigItem;		
	}
	
	/**
	 * Set only the reference in this object
	 */
	public void setDepParentConfigItemOnly(PlaceConfigurationItem depParentConfigItem) {
		this.depParentConfigItem = (PlaceConfigurationItemDAO)depParentConfigItem;		
	}
	
	/**
	 * Mirrors setDepChildConfigItem. The old parent's child reference is cleared through its Only
	 * setter, and the new parent is linked back through setDepChildConfigItem(this).
	 */
	public void setDepParentConfigItem(PlaceConfigurationItem depParentConfigItem) {
		final PlaceConfigurationItemDAO current = (PlaceConfigurationItemDAO)depParentConfigItem;
		
		final PlaceConfigurationItem existingObj = this.getDepParentConfigItem();
		if (current == existingObj) {
			return;
		}
		this.depParentConfigItem = null; // set to null temporarily
		
		// unset the back reference of the existing obj
		if (existingObj != null && !existingObj.isDeleted()) {
			((PlaceConfigurationItemDAO)existingObj).setDepChildConfigItemOnly(null);
		}



		// make the new obj persistent
		if (isTransactionActive() && (current != null) && !current.isDeleted() && isPersistent() && current.isTransient()) {
			getPersistenceManager().persist(current);
		}

		// now set the new value
		this.depParentConfigItem = current;


		// update ref for new obj if exists
		if (current != null && !current.isDeleted()) {
			current.setDepChildConfigItem(this);
		}
	}
	

	/**
	 * Items loaded without an entityClass get this class's name before the superclass handling
	 * runs.
	 */
	@Override
	public void postLoad() {
	    if (getEntityClass() == null)
	        setEntityClass("PlaceConfigurationItemDAO");
		// delegate to super class
		super.postLoad();
	}
	
	/**
	 * Unlinks every single-valued relation through its public setter, so the other sides'
	 * collections and back references drop this item. The event handler is notified only after all
	 * of that.
	 */
	@Override
	public void preRemove() {
		// delegate to super class
		super.preRemove();

		setConfiguration((PlaceConfigurationVersion)null);

		setConfigSpec((InventoryConfigurationSpec)null);

		setParentConfigItem((PlaceConfigurationItem)null);

		setDepChildConfigItem((PlaceConfigurationItem)null);

		setDepParentConfigItem((PlaceConfigurationItem)null);

		// Calls the handler with this hook's own code; prePersist and preUpdate pass their own
		// codes.
		InventoryJPAEventHandler.handleEvent(this, "3");
	}
	
	@Override
	public void prePersist() {
		// delegate to super class
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		// delegate to super class
		super.preUpdate();
	}
	
	@Override
	protected void populateAttributes() {
		// delegate to super class
		super.populateAttributes();
		

	}
	
	@Override
	public void prePersist(DescriptorEvent event) {
		// delegate to super class
		super.prePersist(event);
		
		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null)
		    setEntityClass("PlaceConfigurationItemDAO");
		// delegate to super class
		super.aboutToInsert(event);
		// entityClass is filled in before the superclass runs and then set to this class's name
		// afterwards, so the inserted row carries this value whatever the superclass does.
		entityClass = "PlaceConfigurationItemDAO";
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
		// delegate to super class
		super.postInsert(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		// delegate to super class
		super.preUpdate(event);
		
		InventoryJPAEventHandler.handleEvent(this, "2");
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		// delegate to super class
		super.aboutToUpdate(event);
	}
	
	@Override
	public void postUpdate(DescriptorEvent event) {
		// delegate to super class
		super.postUpdate(event);
	}
	
	@Override
	public void preDelete(DescriptorEvent event) {
		// delegate to super class
		super.preDelete(event);
	}
	
	@Override
	public void postDelete(DescriptorEvent event) {
		// delegate to super class
		super.postDelete(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		// delegate to super class
		super.postMerge(event);
	}
	
	@Override
	public void postBuild(DescriptorEvent event) {
		// delegate to super class
		super.postBuild(event);
	}
	
	@Override
	public void postRefresh(DescriptorEvent event) {
		// delegate to super class
		super.postRefresh(event);
	}
	
	/**
	 * Re-entry guard for toString; it is marked transient, so it is never stored.
	 */
	@Transient private boolean inToString = false;
	public String toString() {
		// A nested call on the same object, for example from a related entity's toString, finds
		// the flag set. It clears the flag and returns the short form, such as "[
		// PlaceConfigurationItemDAO oid=7 ]".
		if (!this.inToString) {
			this.inToString = true; // prevent recursive calls to toString
		} else {
			this.inToString = false; // reset inToString
			return "[ " + ((Object)this).getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
		// Five status letters follow !PTDND!, in the order persistent, transactional, detached,
		// new, deleted. A persistent, transactional, attached, already stored item prints TTFFF.
		final char p = isPersistent() ? 'T' : 'F';
		final char t = isTransactional() ? 'T' : 'F';
		final char d = isDetached() ? 'T' : 'F';
		final char n = isNew() ? 'T' : 'F';
		final char dd = isDeleted() ? 'T' : 'F';
		final StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(((Object)this).getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(getOid());
		builder.append(" !PTDND!=");
		builder.append(p);
		builder.append(t);
		builder.append(d);
		builder.append(n);
		builder.append(dd);
		// Deleted items stop here, without entityVersion or field values.
		if (isDeleted()) {
			this.inToString = false; // reset inToString
			return builder.append(" DELETED ]").toString();
		}
		builder.append(" entityVersion=");
		builder.append(getEntityVersion());
		getToString(builder);
		builder.append(" ]");
		this.inToString = false; // reset inToString
		return builder.toString();
	}


	/**
	 * Appends the superclass fields and then this class's scalar fields. It returns the builder's
	 * whole content, not just the part appended here.
	 */
	protected String getToString(StringBuilder builder) {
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
	 * The configuration spec serves as the item's specification.
	 */
	@Override
	public Specification getSpecification() {
		return this.getConfigSpec();
	}
	
	
	@Override
	public void setConfiguration(InventoryConfigurationVersion configuration) {
		
		// Always detaches from the current version first, which removes this item from that
		// version's configItems. A version that is not a PlaceConfigurationVersion leaves the item
		// with no configuration.
		this.setConfiguration((PlaceConfigurationVersion)null);
		
		if (configuration instanceof PlaceConfigurationVersion) {
			this.setConfiguration((PlaceConfigurationVersion)configuration);
		}
		
	}
	
	
	/**
	 * Accesses the 'assignment' attribute of this BusinessInteractionItem
	 * 
	 * @return <code>oracle.communications.platform.persistence.Persistent</code>
	 */ 
	@Override
	public Persistent getAssignment() {
		// With no spec, the item is treated as an assignment; otherwise only the ASSIGNMENT option
		// type exposes the inherited to-entity.
		if (null == this.configSpec || ConfigItemOptionType.ASSIGNMENT.equals(this.getConfigItemOptionType())) {
			return super.getToEntity();
		}
		else return null;
	}

	/**
	 * Modifies the 'assignment' attribute of this BusinessInteractionItem
	 * 
	 * @param obj <code>oracle.communications.platform.persistence.Persistent</code>
	 */	
	@Override
	public void setAssignment(Persistent obj) throws IllegalAccessException {
		// Uses the same gate as getAssignment; any other option type throws
		// IllegalAccessException.
		if (null == this.configSpec || ConfigItemOptionType.ASSIGNMENT.equals(this.getConfigItemOptionType())) {
			super.setToEntity(obj);
		}
		else throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Assignment");
	}
	
	/**
	 * Accesses the 'reference' attribute of this BusinessInteractionItem
	 * 
	 * @return <code>oracle.communications.platform.persistence.Persistent</code>
	 */ 
	@Override
	public Persistent getReference() {
		// There is no fallback when the spec is missing: getConfigItemOptionType returns null, so
		// this returns null and setReference throws.
		if (ConfigItemOptionType.REFERENCE.equals(this.getConfigItemOptionType())) {
			return super.getToEntity();
		}
		else return null;
	}

	/**
	 * Modifies the 'reference' attribute of this BusinessInteractionItem
	 * 
	 * @param obj <code>oracle.communications.platform.persistence.Persistent</code>
	 */	
	@Override
	public void setReference(Persistent obj) throws IllegalAccessException {
		if (ConfigItemOptionType.REFERENCE.equals(this.getConfigItemOptionType())) {
			super.setToEntity(obj);
		}
			
		else throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Reference");
	}
	
	
	/**
	 * Returns true if the assignment this <code>BusinessInteractionItem</code>is the same as the passed in
	 * assignment.
	 *
	 * @param obj assignment
	 * @return boolean
	 */
	@Override
	public boolean assignmentReferences(Persistent obj) {
		// Compares against the inherited to-entity whatever the option type is.
		return super.toEntityReferences(obj);
	}
	
	/**
	 * Accesses the 'assignmentClass' attribute of this BusinessInteractionItem
	 * 
	 * @return <code>String</code>
	 */ 
	@Override
	public String getAssignmentClass() {
		
		// The assignment class and ref accessors read and write the same inherited to-entity slots
		// that reference uses, and they are not gated by option type.
		return super.getToEntityClass();
	}
	/**
	 * Modifies the 'assignmentClass' attribute of this BusinessInteractionItem
	 * 
	 * @param assignmentClass <code>String</code>
	 */	
	@Override
	public void setAssignmentClass(String assignmentClass) {
		super.setToEntityClass(assignmentClass);
	}
	
	/**
	 * Accesses the 'assignmentRef' attribute of this BusinessInteractionItem
	 * 
	 * @return <code>long</code>
	 */ 
	@Override
	public long getAssignmentRef() {
		return super.getToEntityRef();
	}
	/**
	 * Modifies the 'assignmentRef' attribute of this BusinessInteractionItem
	 * 
	 * @param assignmentRef <code>long</code>
	 */	
	@Override
	public void setAssignmentRef(long assignmentRef) {
		super.setToEntityRef(assignmentRef);
	}
	
	
	
	@Override
	public void setParentConfigItem(InventoryConfigurationItem parentConfigItem) {
		this.setParentConfigItem((PlaceConfigurationItem)parentConfigItem);
	}
	
	@Override
	public void setEntityCharacteristics(final Set<? extends CharValue> characteristics) {
		
		HashSet<PlaceConfigurationItemCharacteristic> entityci_char = new HashSet<PlaceConfigurationItemCharacteristic>(); 
		
		// A null set throws NullPointerException here, and any element that is not a
		// PlaceConfigurationItemCharacteristic throws ClassCastException. The copied set then goes
		// through setCharacteristics.
		Iterator<? extends CharValue> it = characteristics.iterator();
		while(it.hasNext()) {
		
			PlaceConfigurationItemCharacteristic cv = (PlaceConfigurationItemCharacteristic)it.next();
			
			entityci_char.add(cv);
			
		}
		
		this.setCharacteristics(entityci_char);
		
	}
	
	
	@Override
	public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem) {
		
		this.setDepChildConfigItem((PlaceConfigurationItem)depChildConfigItem);
		
		
	}
	
	@Override
	public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem) {
		
		this.setDepParentConfigItem((PlaceConfigurationItem)depParentConfigItem);
		
		
	}
	
	@Override
	public Map<ConsumableResource,AssignmentState> getAssignmentsMap() {

		// Both maps are produced by ConfigurationUtils from this item.
		return(ConfigurationUtils.getAssignmentsMap(this));

	}
	
	@Override
	public Map<ConfigurationReferenceEnabled,ConfigurationReferenceState> getReferencesMap() {

		return(ConfigurationUtils.getReferencesMap(this));

	}
	
	
	@Override
	public ConfigItemOptionType getConfigItemOptionType() {
		// Returns null whenever no spec is linked, which the assignment and reference gates rely
		// on.
		if (null == this.configSpec) return null;
		else return this.configSpec.getItemOptionType();
	}
	

	
	@Override
	public PlaceConfigurationItemCharacteristic makeCharacteristicInstance() {
		
    	// The type registry chooses the concrete class for the characteristic interface. Its
    	// no-argument constructor is called reflectively, and both checked failures become
    	// IllegalArgumentException with the same message.
    	final Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(PlaceConfigurationItemCharacteristic.class);
    	try {
			return (PlaceConfigurationItemCharacteristic) concrete.newInstance();
		} catch (IllegalAccessException iae) {
			throw new IllegalArgumentException("Error making an entity from class " + PlaceConfigurationItemCharacteristic.class.getName() + ", the class or its nullary constructor is not accessible: " + iae.getMessage());
		} catch (InstantiationException ie) {
			throw new IllegalArgumentException("Error making an entity from class " + PlaceConfigurationItemCharacteristic.class.getName() + ", the class or its nullary constructor is not accessible: " + ie.getMessage());
		}

	}
	
	@Override
	public Map<String,PlaceConfigurationItemCharacteristic> getCharacteristicMap() {
		
		// Built lazily from the collection that getCharacteristics returns, and reused until
		// resetCharacteristicMap discards it.
		if (this.characteristicMap != null)
			return this.characteristicMap;

		final Set<PlaceConfigurationItemCharacteristic> set = getCharacteristics();
		this.characteristicMap = new PomsCharacteristicMap(PlaceConfigurationItemCharacteristic.class, set);
		
		return this.characteristicMap;
		
	}
	
	@Override
	public void resetCharacteristicMap() {
		// The next getCharacteristicMap call rebuilds the map from the current characteristics.
		this.characteristicMap = null;
	}
	
}
