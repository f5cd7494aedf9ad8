/*
 * Persists one configuration item of an LDAccount configuration version as a JPA entity, holding
 * scalar fields (name, value, id, label, type, action) and linking the item to its version, its
 * specification, a parent item with ordered child items, a one-to-one dependent child/parent item,
 * and a private set of characteristic rows. Each relationship setter keeps both ends consistent:
 * the paired setter or collection on the other object is updated whenever the link changes.
 * Lifecycle callbacks run in the usual persistence order, and the remove path clears every link
 * before the event handler runs. Assignment and reference access both go through the superclass
 * "to-entity" link, gated by the item option type of the specification.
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
import oracle.communications.inventory.api.entity.LDAccountConfigurationItem;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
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
@Entity(name = "LDAccountConfigurationItem")
@Table(name = "LDACCOUNTConfigurationItem")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LDAccountConfigurationItemDAO")
public class LDAccountConfigurationItemDAO extends BusinessInteractionItemDAO
    implements LDAccountConfigurationItem
{
    private static final long serialVersionUID = 1L;

    /**
     * Sole business key: makeIdentifier builds the identifier from this field.
     */
    private String name;
    private String value;
    /**
     * Primitive long, so an unset id reads as 0 rather than null, and copyTo copies it without a
     * null check.
     */
    private long configItemId;
    private String label;
    @Enumerated(EnumType.STRING) @Column(length = 50)
    private ConfigurationType configType;
    @Enumerated(EnumType.STRING) @Column(length = 50)
    private ConfigurationItemAction configAction;

    /**
     * Lazily built name lookup over the characteristics; transient, so it is never stored and has
     * to be rebuilt after load or after resetCharacteristicMap.
     */
    @Transient
    private transient Map<String, LDAccountConfigurationItemCharacteristic> characteristicMap = null;

    /**
     * Private ownership means a characteristic removed from this set is deleted, not just
     * unlinked; the foreign key sits on the characteristic side in its charOwner column.
     */
    @OneToMany(targetEntity = LDAccountConfigurationItemCharacteristicDAO.class,
        cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY, mappedBy = "charOwner")
    @PrivateOwned
    private Set<LDAccountConfigurationItemCharacteristic> characteristics;

    /**
     * Cached InvHashSet that getCharacteristics hands out in place of a raw collection, re-pointed
     * whenever the underlying set object changes.
     */
    @Transient
    private InvHashSet<LDAccountConfigurationItemCharacteristic> characteristicsWrapper = null;

    @ManyToOne(targetEntity = LDAccountConfigurationVersionDAO.class,
        fetch = FetchType.LAZY)
    @JoinColumn (name = "CONFIGURATION")
    private LDAccountConfigurationVersionDAO configuration;

    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},
        fetch = FetchType.LAZY)
    @JoinColumn (name = "CONFIGSPEC")
    private InventoryConfigurationSpecDAO configSpec;

    @ManyToOne(targetEntity = LDAccountConfigurationItemDAO.class,
        fetch = FetchType.LAZY)
    @JoinColumn (name = "PARENTCONFIGITEM")
    private LDAccountConfigurationItemDAO parentConfigItem;

    /**
     * Inverse side of parentConfigItem; the order column keeps list position in the database, and
     * private ownership deletes children that are dropped from the list.
     */
    @OneToMany(targetEntity = LDAccountConfigurationItemDAO.class,
        cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY, mappedBy = "parentConfigItem")
    @PrivateOwned
    @OrderColumn(name="CHILDCONFIGITEMS_ORDER")
    private List<LDAccountConfigurationItem> childConfigItems;

    /**
     * Cached InvArrayList wrapper for childConfigItems, maintained the same way as
     * characteristicsWrapper.
     */
    @Transient
    private InvArrayList<LDAccountConfigurationItem> childConfigItemsWrapper = null;

    /**
     * Owning side of the dependency pair: the foreign key to the dependent child item is stored in
     * this row's DEPCHILDCONFIGITEM column.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},
        fetch = FetchType.LAZY)
    @JoinColumn (name = "DEPCHILDCONFIGITEM")
    private LDAccountConfigurationItemDAO depChildConfigItem;

    /**
     * Inverse side with no column of its own; its value mirrors whichever item names this one as
     * depChildConfigItem.
     */
    @OneToOne(mappedBy="depChildConfigItem",
        cascade = {CascadeType.MERGE, CascadeType.PERSIST},
        fetch = FetchType.LAZY)
    private LDAccountConfigurationItemDAO depParentConfigItem;

    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * A detached item always reports false, whatever field is asked about; otherwise the
     * superclass check decides.
     */
    public boolean isDirty(String fieldName)
    {
        if ( isDetached())
            return false;

        return isDirty( this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     * Key field list shared by every instance; changing it changes how items are identified by
     * business key.
     */
    private static final String[] keyFieldNames = {"name"};

    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl( this, keyFieldNames);
    }

    /**
     * Produces a new entity with the scalar fields and extended attributes of this one, but no
     * relationships and no persistent identity of its own.
     */
    public Object clone()
    {
        LDAccountConfigurationItemDAO obj = new LDAccountConfigurationItemDAO( );

        this.copyTo( obj);

        return obj;
    }

    public void copyTo( LDAccountConfigurationItemDAO obj)
    {
        this.copyTo( obj, false);
    }

    /**
     * With dirtyFieldOnly, only the scalar fields reported dirty are copied, and nothing at all
     * when the item is not dirty. The superclass copy gets the same flag. Relationships are never
     * copied.
     */
    public void copyTo( LDAccountConfigurationItemDAO obj, boolean dirtyFieldOnly)
    {
        if ( obj == null ) {
            return;
        }

        // A dirty-only copy of a clean item exits here, before super.copyTo runs and before the
        // extended attributes are touched.
        if ( dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // Used only as a membership set of dirty attribute names; for a full copy it stays empty
        // and every guard passes through its first clause.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();

        if ( dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames( this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put( dirtyAttribute, dirtyAttribute);
            }
        }

        super.copyTo( obj, dirtyFieldOnly);
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "name") != null)) {
            obj.setName( this.getName() != null ? this.getName() : null);
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "value") != null)) {
            obj.setValue( this.getValue() != null ? this.getValue() : null);
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "configItemId") != null)) {
            obj.setConfigItemId( this.getConfigItemId());
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "label") != null)) {
            obj.setLabel( this.getLabel() != null ? this.getLabel() : null);
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "configType") != null)) {
            obj.setConfigType( this.getConfigType());
        }
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "configAction") != null)) {
            obj.setConfigAction( this.getConfigAction());
        }

        // Extended attributes are replaced wholesale on every copy that gets this far, even in
        // dirty-only mode, so the target ends with exactly this item's map.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( this.getExtendedAttributes());
    }

    /**
     * Unconditional version of copyTo for the same six scalar fields; the target has to be an
     * LDAccountConfigurationItemDAO or the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo( LDAccountConfigurationItem target)
    {
        if ( target == null ) {
            return;
        }

        LDAccountConfigurationItemDAO obj = (LDAccountConfigurationItemDAO)target;

        super.copyPrimitiveTypesTo( obj);
        obj.setName( this.getName() != null ? this.getName() : null);
        obj.setValue( this.getValue() != null ? this.getValue() : null);
        obj.setConfigItemId( this.getConfigItemId());
        obj.setLabel( this.getLabel() != null ? this.getLabel() : null);
        obj.setConfigType( this.getConfigType());
        obj.setConfigAction( this.getConfigAction());

    }

    public void copyFKRelationsTo( LDAccountConfigurationItem target) {
    }

    public Class getEntityType()
    {
        return LDAccountConfigurationItem.class;
    }

    public void makeTransient()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public long getConfigItemId()
    {
        return this.configItemId;
    }

    public void setConfigItemId(long configItemId)
    {
        this.configItemId = configItemId;
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public ConfigurationType getConfigType()
    {
        return this.configType;
    }

    public void setConfigType(ConfigurationType configType)
    {
        this.configType = configType;
    }

    public ConfigurationItemAction getConfigAction()
    {
        return this.configAction;
    }

    public void setConfigAction(ConfigurationItemAction configAction)
    {
        this.configAction = configAction;
    }

    /**
     * Never returns null: a missing set is created on first access as an empty InvHashSet bound to
     * this owner and the "charOwner" back-reference.
     */
    public Set<LDAccountConfigurationItemCharacteristic> getCharacteristics()
    {
        if (this.characteristics == null) {
            this.characteristics = new InvHashSet<LDAccountConfigurationItemCharacteristic>(
                null, this, "characteristics",
                LDAccountConfigurationItem.class,
                LDAccountConfigurationItemCharacteristicDAO.class,
                "charOwner", false, true);
        }

        // A set supplied from outside (for example by the persistence provider after load) is not
        // an InvHashSet, so when wrapping is on, callers get the cached wrapper around it instead
        // of the raw collection.
        if ( useWrapper && !(this.characteristics instanceof InvHashSet)) {
            if ( this.characteristicsWrapper == null) {
                this.characteristicsWrapper =
                    new InvHashSet<LDAccountConfigurationItemCharacteristic>(
                    this.characteristics, this, "characteristics",
                    LDAccountConfigurationItem.class,
                    LDAccountConfigurationItemCharacteristicDAO.class,
                    "charOwner", false, true);
            } else if ( this.characteristics != this.characteristicsWrapper.getProxy()) {
                // keep the wrapper pointing at the current underlying set
                this.characteristicsWrapper.setProxy( this.characteristics);
            }
            return this.characteristicsWrapper;
        } else {
            return this.characteristics;
        }
    }

    /**
     * Replacing the set works by re-owning elements, not by assigning the field: the current
     * contents are cleared, then each new element has its charOwner set to this item.
     */
    public void setCharacteristics(
        Set<LDAccountConfigurationItemCharacteristic> characteristics)
    {
        Set<LDAccountConfigurationItemCharacteristic> current = getCharacteristics();

        if ( current != characteristics) {
            if ( current != null) {
                current.clear();
            }
            if ( characteristics != null) {
                // Iterates over a copy because setCharOwner may add the element to this item's
                // set, which could be the same object as the argument.
                for (LDAccountConfigurationItemCharacteristic element : new ArrayList<LDAccountConfigurationItemCharacteristic>(characteristics)) {
                    ((LDAccountConfigurationItemCharacteristicDAO)element).setCharOwner( this);
                }
            }
        }
    }


    public LDAccountConfigurationVersion getConfiguration()
    {
        return this.configuration;
    }

    public void setConfiguration(LDAccountConfigurationVersion configuration)
    {
        setConfiguration( configuration, true);
    }

    /**
     * Keeps the version's configItems collection in step with this field. Example: moving an item
     * from version A to B removes it from A's collection, sets the field to B, then adds it to
     * B's; updateCollection false changes only the field.
     */
    public void setConfiguration(LDAccountConfigurationVersion configuration, boolean updateCollection)
    {
        LDAccountConfigurationVersionDAO obj = (LDAccountConfigurationVersionDAO)configuration;
        if ( obj != this.configuration) {
            // Deleted old versions are left untouched so their collections are not modified after
            // removal.
            if ( updateCollection &&
                this.configuration != null &&
                !this.configuration.isDeleted() &&
                this.configuration.getConfigItems() != null)
            {
                this.configuration.getConfigItems().remove( this);
            }

            this.configuration = obj;

            if ( updateCollection && obj != null &&
                !obj.isDeleted() &&
                obj.getConfigItems() != null)
            {
                obj.getConfigItems().add( this);
            }
        } else {
            // Same version again: the item is only re-added if it is missing from that version's
            // collection, which repairs a one-sided link without creating a duplicate.
            if ( obj != null && updateCollection &&
                this.configuration.getConfigItems() != null &&
                !this.configuration.getConfigItems().contains( this))
            {
                this.configuration.getConfigItems().add( this);
            }
        }
    }

    public InventoryConfigurationSpec getConfigSpec()
    {
        return this.configSpec;
    }

    /**
     * When this item is already persistent inside an active transaction, a new transient spec is
     * persisted before it is linked, so the reference never points at an unsaved row.
     */
    public void setConfigSpec(InventoryConfigurationSpec configSpec)
    {
        InventoryConfigurationSpecDAO obj = (InventoryConfigurationSpecDAO)configSpec;
        if (isTransactionActive() && obj != null && !obj.isDeleted() &&
            isPersistent() && obj.isTransient()) {
            getPersistenceManager().persist( obj);
        }
        this.configSpec = obj;
    }

    public LDAccountConfigurationItem getParentConfigItem()
    {
        return this.parentConfigItem;
    }

    public void setParentConfigItem(LDAccountConfigurationItem parentConfigItem)
    {
        setParentConfigItem( parentConfigItem, true);
    }

    /**
     * Same two-sided bookkeeping as setConfiguration, applied to the parent's childConfigItems
     * list; an add to that list lands at its end.
     */
    public void setParentConfigItem(LDAccountConfigurationItem parentConfigItem, boolean updateCollection)
    {
        LDAccountConfigurationItemDAO obj = (LDAccountConfigurationItemDAO)parentConfigItem;
        if ( obj != this.parentConfigItem) {
            if ( updateCollection &&
                this.parentConfigItem != null &&
                !this.parentConfigItem.isDeleted() &&
                this.parentConfigItem.getChildConfigItems() != null)
            {
                this.parentConfigItem.getChildConfigItems().remove( this);
            }

            this.parentConfigItem = obj;

            if ( updateCollection && obj != null &&
                !obj.isDeleted() &&
                obj.getChildConfigItems() != null)
            {
                obj.getChildConfigItems().add( this);
            }
        } else {
            if ( obj != null && updateCollection &&
                this.parentConfigItem.getChildConfigItems() != null &&
                !this.parentConfigItem.getChildConfigItems().contains( this))
            {
                this.parentConfigItem.getChildConfigItems().add( this);
            }
        }
    }

    /**
     * Mirrors getCharacteristics: a missing list is created on first access as an InvArrayList
     * with the order column name, and an outside list is wrapped when wrapping is enabled.
     */
    public List<LDAccountConfigurationItem> getChildConfigItems()
    {
        if (this.childConfigItems == null) {
            this.childConfigItems = new InvArrayList<LDAccountConfigurationItem>(
                null, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems",
                LDAccountConfigurationItem.class,
                LDAccountConfigurationItemDAO.class,
                "parentConfigItem", false, true);
        }
        if ( useWrapper && !(this.childConfigItems instanceof InvArrayList) ) {
            if ( this.childConfigItemsWrapper == null) {
                this.childConfigItemsWrapper =
                    new InvArrayList<LDAccountConfigurationItem>(
                    this.childConfigItems, this, "CHILDCONFIGITEMS_ORDER", "childConfigItems",
                    LDAccountConfigurationItem.class,
                    LDAccountConfigurationItemDAO.class,
                    "parentConfigItem", false, true);
            } else if ( this.childConfigItems != this.childConfigItemsWrapper.getProxy()) {
                // keep the wrapper pointing at the current underlying list
                this.childConfigItemsWrapper.setProxy( this.childConfigItems);
            }
            return this.childConfigItemsWrapper;
        } else {
            return this.childConfigItems;
        }
    }

    /**
     * Clears the current children (which private ownership may turn into deletes) and then
     * attaches each new element through setParentConfigItem, which appends it back to this list.
     */
    public void setChildConfigItems(
        List<LDAccountConfigurationItem> childConfigItems)
    {
        List<LDAccountConfigurationItem> current = getChildConfigItems();

        if ( current != childConfigItems) {
            if ( current != null) {
                current.clear();
            }
            if ( childConfigItems != null) {
                for (LDAccountConfigurationItem element : new ArrayList<LDAccountConfigurationItem>(childConfigItems)) {
                    ((LDAccountConfigurationItemDAO)element).setParentConfigItem( this);
                }
            }
        }
    }


    public LDAccountConfigurationItem getDepChildConfigItem()
    {
        return this.depChildConfigItem;
    }

    /**
     * Sets only this end of the pair with no back-update; the paired setters use it to break the
     * old partner's link without starting a recursive call chain.
     */
    public void setDepChildConfigItemOnly( LDAccountConfigurationItem depChildConfigItem )
    {
        this.depChildConfigItem = ( LDAccountConfigurationItemDAO )depChildConfigItem;
    }

    /**
     * Recursion ends because each side checks for identity first. Trace
     * a.setDepChildConfigItem(b): a's field is set to b, then b.setDepParentConfigItem(a) sets b's
     * field to a and calls a.setDepChildConfigItem(b), which now finds b already present and does
     * nothing.
     */
    public void setDepChildConfigItem(LDAccountConfigurationItem depChildConfigItem)
    {
        LDAccountConfigurationItemDAO obj = (LDAccountConfigurationItemDAO)depChildConfigItem;
        LDAccountConfigurationItem existingObj = getDepChildConfigItem();

        if (obj != existingObj) {
            // Cleared before the old partner is detached so that any call back into this item
            // during that step sees no current child.
            this.depChildConfigItem = null;
            if (existingObj != null && !existingObj.isDeleted()) {
                 ((LDAccountConfigurationItemDAO)existingObj).setDepParentConfigItemOnly( null);
            }
            if (isTransactionActive() && obj != null && !obj.isDeleted() &&
                isPersistent() && obj.isTransient()) {
                getPersistenceManager().persist( obj);
            }
            this.depChildConfigItem = obj;
            if (obj != null && !obj.isDeleted()) {
                obj.setDepParentConfigItem( this);
            }
        }
    }

    public LDAccountConfigurationItem getDepParentConfigItem()
    {
        return this.depParentConfigItem;
    }

    public void setDepParentConfigItemOnly( LDAccountConfigurationItem depParentConfigItem )
    {
        this.depParentConfigItem = ( LDAccountConfigurationItemDAO )depParentConfigItem;
    }

    /**
     * Mirror image of setDepChildConfigItem: clears the old parent's child link, persists a
     * transient new parent when needed, then lets the new parent point back here.
     */
    public void setDepParentConfigItem(LDAccountConfigurationItem depParentConfigItem)
    {
        LDAccountConfigurationItemDAO obj = (LDAccountConfigurationItemDAO)depParentConfigItem;
        LDAccountConfigurationItem existingObj = getDepParentConfigItem();

        if (obj != existingObj) {
            this.depParentConfigItem = null;
            if (existingObj != null && !existingObj.isDeleted()) {
                 ((LDAccountConfigurationItemDAO)existingObj).setDepChildConfigItemOnly( null);
            }
            if (isTransactionActive() && obj != null && !obj.isDeleted() &&
                isPersistent() && obj.isTransient()) {
                getPersistenceManager().persist( obj);
            }
            this.depParentConfigItem = obj;
            if (obj != null && !obj.isDeleted()) {
                obj.setDepChildConfigItem( this);
            }
        }
    }

    /**
     * Rows loaded without an entity class value get this class name, so code reading
     * getEntityClass never sees null after a load.
     */
    public void postLoad()
    {
        if ( getEntityClass() == null) {
            setEntityClass( "LDAccountConfigurationItemDAO");
        }

        super.postLoad();
    }

    /**
     * Each link is set to null through its full setter, which removes this item from the version's
     * and parent's collections and clears the dependency partners' back-pointers before the
     * handler is notified.
     */
    public void preRemove()
    {
        super.preRemove();
        setConfiguration( (LDAccountConfigurationVersionDAO)null);
        setConfigSpec( (InventoryConfigurationSpecDAO)null);
        setParentConfigItem( (LDAccountConfigurationItemDAO)null);
        setDepChildConfigItem( (LDAccountConfigurationItemDAO)null);
        setDepParentConfigItem( (LDAccountConfigurationItemDAO)null);

        // Hands this item to the event handler with code "3", distinct from the codes passed by
        // prePersist(event) and preUpdate(event).
        InventoryJPAEventHandler.handleEvent( this, "3");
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

        InventoryJPAEventHandler.handleEvent( this, "1");
    }

    /**
     * The class name is set before the superclass insert logic, which may read it, and set again
     * afterwards, so the inserted row always carries this class name whatever super.aboutToInsert
     * left in the field.
     */
    public void aboutToInsert(DescriptorEvent event)
    {
        if ( getEntityClass() == null) {
            setEntityClass( "LDAccountConfigurationItemDAO");
        }
        super.aboutToInsert(event);
        this.entityClass = "LDAccountConfigurationItemDAO";
    }

    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }

    public void preUpdate(DescriptorEvent event)
    {
        super.preUpdate(event);

        InventoryJPAEventHandler.handleEvent( this, "2");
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

    /**
     * Re-entry guard for toString, so that related objects printing this item back do not loop
     * indefinitely.
     */
    @Transient
    private boolean inToString = false;

    /**
     * The first call prints flags and fields; a call made while that is still running gets only
     * the class name and oid. The five characters after !PTDND! are T/F for persistent,
     * transactional, detached, new and deleted in that order, for example "TTFFF".
     */
    public String toString()
    {
        if ( inToString) {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        } else {
            inToString = true;
            char persistent = isPersistent() ? 'T' : 'F';
            char transactional = isTransactional() ? 'T' : 'F';
            char detached = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deleted = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append( "[");
            builder.append( " ");
            builder.append( getClass().getSimpleName());
            builder.append( " oid=");
            builder.append( getOid());
            builder.append( " !PTDND!=");
            builder.append( persistent);
            builder.append( transactional);
            builder.append( detached);
            builder.append( newFlag);
            builder.append( deleted);

            // A deleted item stops after the flags: version and field values are left out and the
            // guard is cleared before returning.
            if ( isDeleted()) {
                builder.append( " DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append( " entityVersion=");
            builder.append( getEntityVersion());
            getToString( builder);
            builder.append( " ]");

            inToString = false;
            return builder.toString();
        }
    }

    /**
     * Appends this class's fields after whatever the superclass wrote, and returns the builder's
     * full text so far.
     */
    protected String getToString( StringBuilder builder)
    {
        super.getToString( builder);
        builder.append( " name=");
        builder.append( getName());
        builder.append( " value=");
        builder.append( getValue());
        builder.append( " configItemId=");
        builder.append( getConfigItemId());
        builder.append( " label=");
        builder.append( getLabel());
        builder.append( " configType=");
        builder.append( getConfigType());
        builder.append( " configAction=");
        builder.append( getConfigAction());

        return builder.toString();
    }

    public Specification getSpecification()
    {
        return getConfigSpec();
    }

    /**
     * Always detaches from the current version first; an argument that is not an
     * LDAccountConfigurationVersion, including null, leaves the item with no version.
     */
    public void setConfiguration(InventoryConfigurationVersion configuration) {
        setConfiguration(null);
        if(configuration instanceof LDAccountConfigurationVersion)
            setConfiguration((LDAccountConfigurationVersion)configuration);
    }

    /**
     * The option type only restricts access once a spec is present: with no spec, the to-entity
     * link is returned; with a spec whose option type is not ASSIGNMENT, null is returned.
     */
    public Persistent getAssignment()
    {
        if (configSpec != null && !ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType())) {
            return null;
        }
        return super.getToEntity();
    }

    /**
     * Enforces the same rule as getAssignment on the write side, throwing instead of returning
     * null.
     */
    public void setAssignment(Persistent obj) throws IllegalAccessException
    {
        if (configSpec != null && !ConfigItemOptionType.ASSIGNMENT.equals(getConfigItemOptionType())) {
            throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Assignment");
        }
        super.setToEntity(obj);
    }

    /**
     * Stricter than getAssignment: with no spec the option type is null, REFERENCE.equals(null) is
     * false, and null is returned.
     */
    public Persistent getReference() {
        if (!ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType())) {
            return null;
        }
        return super.getToEntity();
    }

    /**
     * With no spec this always throws, since the option type is null and cannot match REFERENCE.
     */
    public void setReference(Persistent obj) throws IllegalAccessException
    {
        if (!ConfigItemOptionType.REFERENCE.equals(getConfigItemOptionType())) {
            throw new IllegalAccessException("Not Allowed to access this method when Item Option Type is other than Reference");
        }
        super.setToEntity(obj);
    }

    /**
     * Assignment and reference share a single to-entity link, so this check applies to whichever
     * of the two is set.
     */
    public boolean assignmentReferences(Persistent obj)
    {
        return super.toEntityReferences(obj);
    }

    public String getAssignmentClass()
    {
        return super.getToEntityClass();
    }
    public void setAssignmentClass(String assignmentClass)
    {
        super.setToEntityClass(assignmentClass);
    }
    public long getAssignmentRef()
    {
        return super.getToEntityRef();
    }
    public void setAssignmentRef(long assignmentRef)
    {
        super.setToEntityRef(assignmentRef);
    }

    public void setParentConfigItem(InventoryConfigurationItem parentConfigItem) {
        setParentConfigItem((LDAccountConfigurationItem)parentConfigItem);
    }

    /**
     * Every element has to be an LDAccountConfigurationItemCharacteristic for the cast to succeed;
     * the copied HashSet is then applied through setCharacteristics, which re-owns each element.
     */
    public void setEntityCharacteristics(Set<? extends CharValue> characteristics) {
        HashSet<LDAccountConfigurationItemCharacteristic> entityci_char = new HashSet<LDAccountConfigurationItemCharacteristic>();
        for (CharValue cv : characteristics)
            entityci_char.add((LDAccountConfigurationItemCharacteristic)cv);
        setCharacteristics(entityci_char);
    }

    public void setDepChildConfigItem(InventoryConfigurationItem depChildConfigItem)
    {
        setDepChildConfigItem((LDAccountConfigurationItem)depChildConfigItem);
    }

    public void setDepParentConfigItem(InventoryConfigurationItem depParentConfigItem)
    {
        setDepParentConfigItem((LDAccountConfigurationItem)depParentConfigItem);
    }

    public Map<ConsumableResource, AssignmentState> getAssignmentsMap() {
        return ConfigurationUtils.getAssignmentsMap(this);
    }

    public Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap() {
        return ConfigurationUtils.getReferencesMap(this);
    }

    /**
     * Null whenever no spec is linked; getAssignment, setAssignment, getReference and setReference
     * all base their checks on this value.
     */
    public ConfigItemOptionType getConfigItemOptionType() {
        if (configSpec == null) {
            return null;
        }
        return configSpec.getItemOptionType();
    }

    /**
     * Looks up the concrete class registered for the characteristic interface and instantiates it
     * through its no-argument constructor, turning reflection access or instantiation failures
     * into IllegalArgumentException.
     */
    @Override
    public LDAccountConfigurationItemCharacteristic makeCharacteristicInstance()
    {
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor( LDAccountConfigurationItemCharacteristic.class);

        try {
            return (LDAccountConfigurationItemCharacteristic) concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException( "Error making an entity from class oracle.communications.inventory.api.entity.LDAccountConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException( "Error making an entity from class oracle.communications.inventory.api.entity.LDAccountConfigurationItemCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    /**
     * Built once from the set returned by getCharacteristics and then reused from the cache until
     * resetCharacteristicMap clears it.
     */
    @Override
    public Map<String, LDAccountConfigurationItemCharacteristic> getCharacteristicMap()
    {
        if ( this.characteristicMap != null) {
            return this.characteristicMap;
        }

        Set<LDAccountConfigurationItemCharacteristic> set = getCharacteristics();
        this.characteristicMap = new PomsCharacteristicMap( LDAccountConfigurationItemCharacteristic.class, set);

        return this.characteristicMap;
    }

    @Override
    public void resetCharacteristicMap()
    {
        this.characteristicMap = null;
    }}
