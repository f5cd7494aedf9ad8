package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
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

import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConfigurationItem;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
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
 * Persistent network configuration version stored in NETConfigurationVersion. It is told apart
 * from other BusinessInteractionDAO subclasses by its discriminator value. EclipseLink copies it
 * by instantiating a new object and copying its attributes.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkConfigurationVersion")
@Table(name = "NETConfigurationVersion")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "NetworkConfigurationVersionDAO")
public class NetworkConfigurationVersionDAO extends BusinessInteractionDAO implements NetworkConfigurationVersion {

    /** <b>Hibernate POMS etc:</b> Serializable ID. */
    private static final long serialVersionUID = 1L;

    /** <b>Hibernate POMS etc:</b> Attribute. */
    private int versionNumber;

    /** <b>Hibernate POMS etc:</b> Attribute. */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConfigurationAction action;

    /** <b>Hibernate POMS etc:</b> Attribute. */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConfigurationStatus configState;

    /** Hibernate POMS etc: Partition field. */
    private String partition;
    /** Hibernate POMS etc: Attribute. */
    private String owner;
    /** Hibernate POMS etc: Attribute. */
    private String permissions;

    /** <b>Hibernate POMS etc:</b> Attribute. */
    @ManyToOne(targetEntity = NetworkDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;

    /** <b>Hibernate POMS etc:</b> One-to-many. */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },
            fetch = FetchType.LAZY,
            targetEntity = NetworkConfigurationItemDAO.class,
            mappedBy = "configuration")
    @PrivateOwned
    @OrderColumn(name = "CONFIGITEMS_ORDER")
    private List<NetworkConfigurationItem> configItems;

    /** Wrapper for configItems. */
    @Transient
    private InvArrayList<NetworkConfigurationItem> configItemsWrapper = null;

    /** <b>Hibernate POMS etc:</b> One-to-one. */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "PREVIOUSCONFIGURATION")
    private NetworkConfigurationVersionDAO previousConfiguration;

    public NetworkConfigurationVersionDAO() {
        super();
    }

    // BEGIN-USER-CODE

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept as an alias; it answers the dirty state, not whether the field was loaded.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance always reports clean, whatever its fields hold.
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    /**
     * Intentionally does nothing; fields cannot be marked unpopulated.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     ** @return an Identifier object for the current instance.
     *
     */
    public Identifier makeIdentifier() {
        // The identifier is built from this instance alone, with no extra key.
        return new BusinessIdentifierImpl(this, null);
    }

    public Object clone() {
        // A fresh instance is built instead of calling Object.clone. Only attributes copied by
        // copyTo are carried over; network, items and previous version are not.
        NetworkConfigurationVersionDAO obj = new NetworkConfigurationVersionDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(NetworkConfigurationVersionDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(NetworkConfigurationVersionDAO obj, boolean dirtyFieldOnly) {

        // Check if the object passed in is null
        if (obj == null) {
            return;
        }

        // In dirty-only mode a clean source copies nothing at all, not even superclass fields or
        // extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        // Used only as a set of dirty attribute names; a key present with a non-null value means
        // "copy this field".
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        Set<String> dirtySet = null;

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Copy the super classes to the parameter object.
        super.copyTo(obj, dirtyFieldOnly);

        // Based on the names of the attributes on the object or ce_roles send to the copy the data
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("versionNumber") != null)) {
            obj.setVersionNumber(getVersionNumber());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("action") != null)) {
            obj.setAction(getAction());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configState") != null)) {
            obj.setConfigState(getConfigState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
        
        // Extended attributes are always replaced wholesale, in either mode. Keys present on the
        // target but absent here are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

        // Collection (bidirectional relationship) attributes are not copied.

    }

    public void copyPrimitiveTypesTo(NetworkConfigurationVersion target) {
        if (target == null) {
            return;
        }

        // The target must be a NetworkConfigurationVersionDAO, or ClassCastException is thrown.
        NetworkConfigurationVersionDAO obj = (NetworkConfigurationVersionDAO) target;
        super.copyPrimitiveTypesTo(obj);

        // Based on the names of the attributes on the object or ce_roles send to the copy the data
        obj.setVersionNumber(getVersionNumber());
        obj.setAction(getAction());
        obj.setConfigState(getConfigState());
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        
    }

    /**
     * Relations (network, items, previous version) are never copied by this class.
     */
    public void copyFKRelationsTo(NetworkConfigurationVersion target) {
    }

    @SuppressWarnings("rawtypes")
    public Class getEntityType() {
        // Reports the API interface, not this DAO class, as the entity type.
        return NetworkConfigurationVersion.class;
    }

    public void makeTransient() {

    }

    // END-USER-CODE

    /**
     * Hibernate POMS etc: Getter for the versionNumber attribute.
     *
     * @return instance value for the attribute
     */
    public int getVersionNumber() {
        return this.versionNumber;
    }

    /**
     * Hibernate POMS etc: Setter for the versionNumber attribute.
     *
     * @param aVersionNumber
     *            is the new value for the attribute
     */
    public void setVersionNumber(int aVersionNumber) {
        this.versionNumber = aVersionNumber;
    }

    /**
     * Hibernate POMS etc: Getter for the action attribute.
     *
     * @return instance value for the attribute
     */
    public ConfigurationAction getAction() {
        return this.action;
    }

    /**
     * Hibernate POMS etc: Setter for the action attribute.
     *
     * @param aAction
     *            is the new value for the attribute
     */
    public void setAction(ConfigurationAction aAction) {
        this.action = aAction;
    }

    /**
     * Hibernate POMS etc: Getter for the configState attribute.
     *
     * @return instance value for the attribute
     */
    public ConfigurationStatus getConfigState() {
        return this.configState;
    }

    /**
     * Hibernate POMS etc: Setter for the configState attribute.
     *
     * @param aConfigState
     *            is the new value for the attribute
     */
    public void setConfigState(ConfigurationStatus aConfigState) {
        this.configState = aConfigState;
    }

    /**
     * Hibernate POMS etc: Getter for the partition attribute.
     *
     * @return instance value for the attribute
     */
    public String getPartition() {
        return this.partition;
    }

    /**
     * Hibernate POMS etc: Setter for the partition attribute.
     *
     * @param aPartition
     *            is the new value for the attribute
     */
    public void setPartition(String aPartition) {
        this.partition = aPartition;
    }

    /**
     * Hibernate POMS etc: Getter for the owner attribute.
     *
     * @return instance value for the attribute
     */
    public String getOwner() {
        return this.owner;
    }

    /**
     * Hibernate POMS etc: Setter for the owner attribute.
     *
     * @param aOwner
     *            is the new value for the attribute
     */
    public void setOwner(String aOwner) {
        this.owner = aOwner;
    }

    /**
     * Hibernate POMS etc: Getter for the permissions attribute.
     *
     * @return instance value for the attribute
     */
    public String getPermissions() {
        return this.permissions;
    }

    /**
     * Hibernate POMS etc: Setter for the permissions attribute.
     *
     * @param aPermissions
     *            is the new value for the attribute
     */
    public void setPermissions(String aPermissions) {
        this.permissions = aPermissions;
    }

    /**
     * Hibernate POMS etc: Getter for the network attribute.
     *
     * @return instance value for the attribute
     */
    public Network getNetwork() {
        return this.network;
    }

    /**
     * Hibernate POMS etc: Setter for the network attribute.
     *
     * @param aNetwork
     *            is the new value for the attribute
     */
    public void setNetwork(Network aNetwork) {
        // The default path also keeps the network's configurations collection in step.
        setNetwork(aNetwork, true);
    }

    /**
     * Hibernate POMS etc: Set the one-to-many relationship.
     *
     * @param aNetwork
     *            is one end of the described relationship.
     * @param updateCollection
     *            false will not update the one to many collection in the passed in object
     */
    public void setNetwork(Network aNetwork, boolean updateCollection) {
        NetworkBaseDAO lNetwork = (NetworkBaseDAO) aNetwork;
        // A different parent moves this version between collections: it leaves the old parent's
        // configurations and joins the new one's. A parent that is already deleted is left alone.
        // Passing updateCollection as false changes only this side, so the collection side can
        // call back here without looping.
        if (lNetwork != this.network) {

            // removes this from current parent
            if (updateCollection && this.network != null && !this.network.isDeleted()) {
                if (this.network.getConfigurations() != null) {
                    this.network.getConfigurations().remove(this);
                }
            }

            this.network = lNetwork;

            // adds this to new parent
            if (updateCollection && lNetwork != null && !lNetwork.isDeleted()) {
                if (lNetwork.getConfigurations() != null) {
                    lNetwork.getConfigurations().add(this);
                }
            }

        } else {

            // The parent is unchanged, but this version may still be missing from its
            // configurations collection. It is added once, since contains() keeps it from being
            // duplicated.
            if (lNetwork != null && updateCollection) {
                if (this.network.getConfigurations() != null
                        && !this.network.getConfigurations().contains(this)) {
                    this.network.getConfigurations().add(this);
                }
            }

        }
    }

    /**
     * Hibernate POMS etc: Getter for the configItems attribute.
     *
     * @return instance value for the attribute
     */
    public List<NetworkConfigurationItem> getConfigItems() {
        // If the relationship attribute is a Collection/ list verify that it is not null.
        // If it is null then you must initialize that attribute.
        if (configItems == null) {
            // The list is created lazily and empty, so getConfigItems never returns null. The
            // order column and the "configuration" back-reference are passed along so the list can
            // maintain both ends.
            configItems = new InvArrayList<NetworkConfigurationItem>(null,
                                                                     this,
                                                                     "CONFIGITEMS_ORDER",
                                                                     "configItems",
                                                                     NetworkConfigurationVersion.class,
                                                                     NetworkConfigurationItemDAO.class,
                                                                     "configuration",
                                                                     false,
                                                                     true);
        }
        // Verify if the list is a java default list implementation.
        // If it is then it must be wrapped with a proxy to manage the bi-directional relationship.
        if (useWrapper && !(configItems instanceof InvArrayList<?>)) {
            // Verify if the wrapper has not already been created.
            // If it has not been created, then create the instance.
            if (configItemsWrapper == null) {
                // A plain list set from outside is wrapped only once. The wrapper keeps the
                // bidirectional link to each item's configuration while delegating to the real
                // list.
                configItemsWrapper = new InvArrayList<NetworkConfigurationItem>(configItems,
                                                                                this,
                                                                                "CONFIGITEMS_ORDER",
                                                                                "configItems",
                                                                                NetworkConfigurationVersion.class,
                                                                                NetworkConfigurationItemDAO.class,
                                                                                "configuration",
                                                                                false,
                                                                                true);
            } else {
                // If the underlying list has changed, point the wrapper at the new list.
                if (configItems != configItemsWrapper.getProxy()) {
                    // configItems may have been replaced since the wrapper was built. The wrapper
                    // is pointed at the current list so it does not serve stale contents.
                    configItemsWrapper.setProxy(configItems);
                }
            }
            return configItemsWrapper;
        }
        return configItems;
    }

    /**
     * Hibernate POMS etc: Setter for the configItems attribute.
     *
     * @param aConfigItems
     *            is the new value for the attribute
     */
    public void setConfigItems(List<NetworkConfigurationItem> aConfigItems) {
        // Verify if the current relationship list and the new values are not the same
        List<NetworkConfigurationItem> handle = this.getConfigItems();
        // Passing the list that getConfigItems returned is a no-op. Any other list first empties
        // the current items, which are private-owned and so are deleted as orphans when the change
        // is written. Each new item is then pointed at this version.
        if (handle != aConfigItems) {
            if (handle != null) {
                handle.clear();
            }
            // Attach each new item to this configuration
            if (aConfigItems != null) {
                for (NetworkConfigurationItem anConfigItem : new ArrayList<NetworkConfigurationItem>(aConfigItems)) {
                    ((NetworkConfigurationItemDAO) anConfigItem).setConfiguration(this);
                }
            }
        }
    }

    /**
     * Hibernate POMS etc: Getter for the previousConfiguration attribute.
     *
     * @return instance value for the attribute
     */
    public NetworkConfigurationVersion getPreviousConfiguration() {
        return this.previousConfiguration;
    }

    /**
     * Hibernate POMS etc: Setter for the previousConfiguration attribute.
     *
     * @param aPreviousConfiguration
     *            is the new value for the attribute
     */
    public void setPreviousConfiguration(NetworkConfigurationVersion aPreviousConfiguration) {
        // When a transaction is active and this version is already persistent, a transient
        // previous version is persisted at once instead of waiting for the cascade. A null or
        // deleted previous version, or no transaction, skips this and only assigns the field. A
        // NetworkConfigurationVersion that is not a NetworkConfigurationVersionDAO throws
        // ClassCastException here.
        NetworkConfigurationVersionDAO lPreviousConfiguration = (NetworkConfigurationVersionDAO) aPreviousConfiguration;

        // BEGIN-USER-CODE

        if (isTransactionActive()
                && lPreviousConfiguration != null
                && !lPreviousConfiguration.isDeleted()
                && this.isPersistent()
                && lPreviousConfiguration.isTransient()) {
            this.getPersistenceManager().persist(lPreviousConfiguration);
        }

        // END-USER-CODE
        this.previousConfiguration = lPreviousConfiguration;

    }

    /**
     * <b>POMS:</b> lifecycle callback for post load.
     *
     *
     */
    @Override
    public void postLoad() {
        // A loaded row with no entity class gets this class's name before superclass post-load
        // logic runs.
        if (getEntityClass() == null) {
            setEntityClass("NetworkConfigurationVersionDAO");
        }
        super.postLoad();
    }

    /**
     * <b>POMS:</b> lifecycle callback for pre remove to allow for any relationship clean up.
     *
     *
     */
    @Override
    public void preRemove() {
        // Relationships are cut before removal. The version leaves the network's collection, and
        // the previous version is unlinked but not removed, because its cascade has no REMOVE.
        super.preRemove();

        // Relationships
        setNetwork(null);
        setPreviousConfiguration(null);

    }

    /**
     * <b>POMS:</b> lifecycle callback for pre persist to allow for initialization of any one time data.
     *
     *
     */
    @Override
    public void prePersist() {
        super.prePersist();

    }

    /**
     * <b>POMS:</b> lifecycle callback for pre update to allow for initialization of any one time data.
     *
     *
     */
    @Override
    public void preUpdate() {
        super.preUpdate();

    }

    /**
     * <b>POMS:</b> lifecycle method to set or initialize transient and none persistent attributes.
     *
     *
     */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for pre persist to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for aboutToInsert to allow for initialization of any one
     * time data.
     *
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // A row about to be inserted must carry its entity class name. Only an empty value is
        // filled in before the superclass runs.
        if (getEntityClass() == null) {
            setEntityClass("NetworkConfigurationVersionDAO");
        }
        super.aboutToInsert(event);
        // BEGIN-USER-CODE

        this.entityClass = "NetworkConfigurationVersionDAO";
        // END-USER-CODE

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for postInsert to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for pre update to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for aboutToUpdate to allow for initialization of any one
     * time data.
     *
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for postUpdate to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for pre delete to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for post delete to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for postMerge to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for postBuild to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);

    }

    /**
     * Hibernate POMS etc: EclipseLink - lifecycle callback for postRefresh to allow for initialization of any one time
     * data.
     *
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);

    }

    /**
     * <b>Hibernate POMS etc:</b> Guard flag used by toString.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // Prevent StackOverflow error from overly nested hierarchy
        if (inToString) {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        } else {
            inToString = true;

            // These five flags are printed in the !PTDND! order: persistent, transactional,
            // detached, new, deleted.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" " + this.getClass().getSimpleName());
            builder.append(" oid=" + getOid());
            builder.append(" !PTDND!=" + p + t + d + n + dd);
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=" + this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        }
    }

    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" versionNumber=" + getVersionNumber());
        builder.append(" action=" + getAction());
        builder.append(" configState=" + getConfigState());
        builder.append(" partition=" + getPartition());
        builder.append(" owner=" + getOwner());
        builder.append(" permissions=" + getPermissions());
        return builder.toString();
    }

    // BEGIN-USER-CODE

    @Override
    public String getDisplayInfo() {
        // Version number 0 counts as unset and is skipped. For example, name "Core", version 3 and
        // id "N1" give "Core - 3 - N1".
        String label = "";

        if (getName() != null) {
            label += getName();
        }

        if (label.length() > 0) {
            label += " - ";
        }

        if (getVersionNumber() != 0) {
            label += getVersionNumber();
        }

        if (label.length() > 0) {
            label += " - ";
        }

        if (getId() != null) {
            label += getId();
        }

        return label;
    }

    @Override
    public void sortConfigItems() {
        // The field is checked directly rather than through the getter, so sorting never creates
        // an empty list.
        if (this.configItems == null) {
            return;
        }

        // All items compare equal, so the existing order is kept.
        Comparator<NetworkConfigurationItem> comparator = new Comparator<NetworkConfigurationItem>() {

            @Override
            public int compare(NetworkConfigurationItem ci1, NetworkConfigurationItem ci2) {
                return 0;
            }

        };

        // The sort is applied to the underlying list, not to the wrapper. Collections.sort is
        // stable, so with a comparator that always returns 0 the order is left as is.
        Collections.sort(configItems, comparator);

    }

    @Override
    public InventoryConfigurationItem getConfigItemTypeConfig() {
        if (this.getConfigItems() == null) {
            return null;
        }
        // Returns the first item of type CONFIG, in list order. Later CONFIG items are ignored.
        for (NetworkConfigurationItem ci : this.getConfigItems()) {
            if (ci.getConfigType() == ConfigurationType.CONFIG) {
                return ci;
            }
        }
        return null;
    }

    @Override
    public InventoryConfigurationSpec getConfigSpec() {
        if (this.getConfigItemTypeConfig() == null) {
            return null;
        }
        return getConfigItemTypeConfig().getConfigSpec();
    }

    @Override
    public void setConfigSpec(InventoryConfigurationSpec configSpec) {
        // With no CONFIG item, the spec is silently dropped.
        if (this.getConfigItemTypeConfig() == null) {
            return;
        }
        getConfigItemTypeConfig().setConfigSpec(configSpec);

    }

    /**
     * The version id is the same value as the business id, so setting one sets the other.
     */
    @Override
    public String getVersionId() {
        return super.getId();
    }

    @Override
    public void setVersionId(String versionId) {
        super.setId(versionId);
    }

    @Override
    public void setConfigurable(Configurable resource) {
        // Anything that is not a Network, null included, leaves the current network unchanged.
        if (resource instanceof Network) {
            setNetwork((Network) resource);
        }
    }

    @Override
    public Configurable getConfigurable() {
        return getNetwork();
    }

    // END-USER-CODE

    @Override
    public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration) {
        // Null passes through. Any other implementation of InventoryConfigurationVersion that is
        // not a NetworkConfigurationVersion throws ClassCastException.
        setPreviousConfiguration((NetworkConfigurationVersion) previousConfiguration);
    }
}
