/*
 * JPA entity, customised for EclipseLink, stored in table DIConfigurationVersion; it records one
 * configuration version of a device interface. It holds scalar state (version number, action,
 * config state, partition, owner, permissions), a lazy link to its device interface, an ordered
 * list of configuration items it privately owns, and a link to the previous version. The
 * device-interface setter keeps that interface's configurations collection in step with this side.
 * The copy methods move field values between instances, optionally only the attributes the
 * superclass reports dirty. The lifecycle callbacks mostly defer to the superclass; removal first
 * unlinks the interface and the previous version, and the config spec is read and written through
 * the first item of type CONFIG.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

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
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItem;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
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

@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceConfigurationVersion")
@Table(name = "DIConfigurationVersion")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceConfigurationVersionDAO")
public class DeviceInterfaceConfigurationVersionDAO extends BusinessInteractionDAO implements DeviceInterfaceConfigurationVersion {
  private static final long serialVersionUID = 1L;
  public DeviceInterfaceConfigurationVersionDAO() {
    super();
  }
  @Override
  @Deprecated
  public boolean isPopulated(String attributeName)
  {
    // Answers with dirty state, so it reports whether the attribute changed, not whether it was
    // loaded.
    return isDirty(attributeName);
  }
  @Override
  public boolean isDirty(String attributeName)
  {
    // A detached instance reports no attribute as dirty; otherwise the superclass checks this
    // instance.
    if (isDetached()) return false;
    return super.isDirty(this, attributeName);
  }
  @Override
  @Deprecated
  public void unpopulate(String attributeName)
  {
  }
  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }
  @Override
  public Object clone()
  {
    // Full copy (dirtyOnly false) into a new instance, so every attribute and the extended
    // attributes are carried over.
    DeviceInterfaceConfigurationVersionDAO obj = new DeviceInterfaceConfigurationVersionDAO();
    copyTo(obj);
    return obj;
  }
  public void copyTo(DeviceInterfaceConfigurationVersionDAO object)
  {
    this.copyTo(object, false);
  }
  /**
   * With dirtyOnly, only attributes reported dirty are copied; for example, a dirty set of
   * {"action"} copies action alone; the superclass copy gets the same flag. The extended attributes
   * are copied either way, unless nothing is dirty, when the method returns early.
   */
  public void copyTo(DeviceInterfaceConfigurationVersionDAO object, boolean dirtyOnly)
  {
    if (object == null) {
      return;
    }
    if (dirtyOnly && !isDirty()) {
      return;
    }
    java.util.Set<String> dirtySet = null;
    // Used only as a lookup set of dirty names; it stays empty for a full copy, where the
    // !dirtyOnly test already passes each attribute.
    java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    if (dirtyOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttrName : dirtySet) {
        dirtyMap.put(dirtyAttrName, dirtyAttrName);
      }
    }
    // The superclass copies its own attributes first, using the same dirty-only rule.
    super.copyTo(object, dirtyOnly);
    // The condition reduces to "full copy, or this attribute is in the dirty set".
    if (!dirtyOnly || dirtyOnly && dirtyMap.get("versionNumber") != null) {
      object.setVersionNumber(this.getVersionNumber());
    }
    if (!dirtyOnly || dirtyOnly && dirtyMap.get("action") != null) {
      object.setAction(this.getAction());
    }
    if (!dirtyOnly || dirtyOnly && dirtyMap.get("configState") != null) {
      object.setConfigState(this.getConfigState());
    }
    if (!dirtyOnly || dirtyOnly && dirtyMap.get("partition") != null) {
      object.setPartition((this.getPartition() != null ? this.getPartition() : null));
    }
    if (!dirtyOnly || dirtyOnly && dirtyMap.get("owner") != null) {
      object.setOwner((this.getOwner() != null ? this.getOwner() : null));
    }
    if (!dirtyOnly || dirtyOnly && dirtyMap.get("permissions") != null) {
      object.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
    }
    // Replaces the target's extended attributes outright: a target holding {a:1, b:2} copied from
    // a source holding {a:3} ends with {a:3}.
    object.getExtendedAttributes().clear();
    object.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }
  /**
   * Copies the scalar fields unconditionally, with no dirty check; the relations to the interface,
   * items and previous version are not touched. The argument must be this DAO class or the cast
   * throws ClassCastException.
   */
  public void copyPrimitiveTypesTo(DeviceInterfaceConfigurationVersion object)
  {
    if (object == null) {
      return;
    }
    DeviceInterfaceConfigurationVersionDAO obj = (DeviceInterfaceConfigurationVersionDAO)object;
    super.copyPrimitiveTypesTo(obj);
    obj.setVersionNumber(getVersionNumber());
    obj.setAction(getAction());
    obj.setConfigState(getConfigState());
    obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
    obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
    obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
  }
  public void copyFKRelationsTo(DeviceInterfaceConfigurationVersion object)
  {
  }
  @Override
  public Class getEntityType()
  {
    // Reports the interface type, not the implementation class.
    return DeviceInterfaceConfigurationVersion.class;
  }
  @Override
  public void makeTransient()
  {
  }
  /**
   * Zero is treated as "no version" by getDisplayInfo.
   */
  private int versionNumber;
  @Override
  public int getVersionNumber() {
    return versionNumber;
  }
  @Override
  public void setVersionNumber(int versionNumber) {
    this.versionNumber = versionNumber;
  }
  /**
   * Stored by constant name in a column of at most 50 characters, so renaming a constant changes
   * how stored rows map back.
   */
  @Enumerated(EnumType.STRING)
  @Column(length=50)
  private ConfigurationAction action;
  @Override
  public ConfigurationAction getAction() {
    return action;
  }
  @Override
  public void setAction(ConfigurationAction action) {
    this.action = action;
  }
  @Enumerated(EnumType.STRING)
  @Column(length=50)
  private ConfigurationStatus configState;
  @Override
  public ConfigurationStatus getConfigState() {
    return configState;
  }
  @Override
  public void setConfigState(ConfigurationStatus configState) {
    this.configState = configState;
  }
  private String partition;
  @Override
  public String getPartition() {
    return partition;
  }
  @Override
  public void setPartition(String partition) {
    this.partition = partition;
  }
  private String owner;
  @Override
  public String getOwner() {
    return owner;
  }
  @Override
  public void setOwner(String owner) {
    this.owner = owner;
  }
  private String permissions;
  @Override
  public String getPermissions() {
    return permissions;
  }
  @Override
  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }
  /**
   * Declared as the base DAO type, but the mapping targets DeviceInterfaceDAO and loads lazily.
   */
  @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.DeviceInterfaceDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="DEVICEINTERFACE")
  private DeviceInterfaceBaseDAO deviceInterface;
  @Override
  public DeviceInterface getDeviceInterface() {
    return deviceInterface;
  }
  @Override
  public void setDeviceInterface(DeviceInterface deviceInterfaceValue) {
    // The public setter always maintains the interface's configurations collection.
    this.setDeviceInterface(deviceInterfaceValue, true);
  }
  /**
   * With updateCollection false only this field changes, and neither the old nor the new
   * interface's collection is touched.
   */
  public void setDeviceInterface(DeviceInterface deviceInterfaceValue, boolean updateCollection) {
    DeviceInterfaceBaseDAO deviceInterfaceValueDAO = (DeviceInterfaceBaseDAO)deviceInterfaceValue;
    if (deviceInterfaceValueDAO != this.deviceInterface) {
      // Leaves the old interface's collection alone if that interface is deleted or has no
      // collection.
      if (updateCollection && this.deviceInterface != null && this.deviceInterface.isDeleted() == false && this.deviceInterface.getConfigurations() != null) {
        this.deviceInterface.getConfigurations().remove(this);
      }
      this.deviceInterface = deviceInterfaceValueDAO;
      if (updateCollection && deviceInterfaceValueDAO != null && deviceInterfaceValueDAO.isDeleted() == false && deviceInterfaceValueDAO.getConfigurations() != null) {
        deviceInterfaceValueDAO.getConfigurations().add(this);
      }
    } else if (deviceInterfaceValueDAO != null && updateCollection && this.deviceInterface.getConfigurations() != null && !this.deviceInterface.getConfigurations().contains(this)) {
        this.deviceInterface.getConfigurations().add(this);
    }
  }
  /**
   * Items are persisted, merged and removed together with this version. Private ownership makes
   * EclipseLink delete an item once it leaves the list, and list order is stored in
   * CONFIGITEMS_ORDER.
   */
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationItemDAO.class, mappedBy="configuration")
  @PrivateOwned
  @OrderColumn(name="CONFIGITEMS_ORDER")
  private java.util.List<DeviceInterfaceConfigurationItem> configItems;
  /**
   * Cached wrapper around the stored list; not persisted.
   */
  @Transient
  private InvArrayList<DeviceInterfaceConfigurationItem> configItemsWrapper = null;
  @Override
  public java.util.List<DeviceInterfaceConfigurationItem> getConfigItems() {
         // First access creates an empty InvArrayList, so this getter never returns null.
         if (this.configItems == null) {
          this.configItems = new InvArrayList(null, this, "CONFIGITEMS_ORDER", "configItems", DeviceInterfaceConfigurationVersion.class, DeviceInterfaceConfigurationItemDAO.class, "configuration", false, true);
         }
         // When useWrapper is set and the stored list is not an InvArrayList, callers get the
         // cached wrapper. If configItems has been replaced since the wrapper was built, the
         // wrapper is pointed at the current list so it always fronts it.
         if (useWrapper && !(this.configItems instanceof InvArrayList)) {
          if (this.configItemsWrapper == null) {
              this.configItemsWrapper = new InvArrayList(this.configItems, this, "CONFIGITEMS_ORDER", "configItems", DeviceInterfaceConfigurationVersion.class, DeviceInterfaceConfigurationItemDAO.class, "configuration", false, true);
          } else if (this.configItems != this.configItemsWrapper.getProxy()) {
              this.configItemsWrapper.setProxy(this.configItems);
          }
          return this.configItemsWrapper;
         } else {
          return this.configItems;
         }
  }
  @Override
  public void setConfigItems(java.util.List<DeviceInterfaceConfigurationItem> configItems) {
    // Goes through the getter, so clearing may act on the wrapper rather than the raw list.
    java.util.Collection<DeviceInterfaceConfigurationItem> currConfigItems = this.getConfigItems();
    // Passing the current list itself changes nothing.
    if (currConfigItems != configItems) {
      if (currConfigItems != null) {
        currConfigItems.clear();
      }
      if (configItems != null) {
        // Iterates a snapshot, so the loop is unaffected if setConfiguration alters the given
        // list. Membership comes from each item's own setConfiguration, not from assigning the
        // list.
        for (DeviceInterfaceConfigurationItem element : new ArrayList<DeviceInterfaceConfigurationItem>(configItems)) {
          DeviceInterfaceConfigurationItemDAO elementDAO = (DeviceInterfaceConfigurationItemDAO)element;
          elementDAO.setConfiguration(this);
        }
      }
    }
  }
  /**
   * No REMOVE cascade: deleting this version leaves the previous version in place.
   */
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="PREVIOUSCONFIGURATION")
  private DeviceInterfaceConfigurationVersionDAO previousConfiguration;
  @Override
  public DeviceInterfaceConfigurationVersion getPreviousConfiguration() {
    return previousConfiguration;
  }
  @Override
  public void setPreviousConfiguration(DeviceInterfaceConfigurationVersion previousConfigurationValue) {
    DeviceInterfaceConfigurationVersionDAO previousConfigurationValueDAO = (DeviceInterfaceConfigurationVersionDAO)previousConfigurationValue;
    // When this version is persistent inside an active transaction, a transient, undeleted
    // previous version is persisted first, so the link never points at an unsaved entity.
    if (isTransactionActive() && previousConfigurationValueDAO != null && previousConfigurationValueDAO.isDeleted() == false && isPersistent() && previousConfigurationValueDAO.isTransient()) {
      getPersistenceManager().persist(previousConfigurationValueDAO);
    }
    this.previousConfiguration = previousConfigurationValueDAO;
  }
  @Override
  public void postLoad() {
    // Fills in the entity class name on load when the row left it null.
    if (this.getEntityClass() == null) {
      this.setEntityClass("DeviceInterfaceConfigurationVersionDAO");
    }
    super.postLoad();
  }
  @Override
  public void preRemove() {
    // Runs after the superclass hook; clearing the interface also removes this version from that
    // interface's configurations collection.
    super.preRemove();
    this.setDeviceInterface(null);
    this.setPreviousConfiguration(null);
  }
  @Override
  public void prePersist() {
    super.prePersist();
  }
  @Override
  public void preUpdate() {
    super.preUpdate();
  }
  @Override
  protected void populateAttributes()
  {
    super.populateAttributes();
  }
  @Override
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.prePersist(event);
  }
  @Override
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    if (this.getEntityClass() == null) {
      this.setEntityClass("DeviceInterfaceConfigurationVersionDAO");
    }
    super.aboutToInsert(event);
    // Forces the class name after the superclass hook, whatever value the hook left.
    this.entityClass = "DeviceInterfaceConfigurationVersionDAO";
  }
  @Override
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.postInsert(event);
  }
  @Override
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.preUpdate(event);
  }
  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  @Override
  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.postUpdate(event);
  }
  @Override
  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.preDelete(event);
  }
  @Override
  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.postDelete(event);
  }
  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.postMerge(event);
  }
  @Override
  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.postBuild(event);
  }
  @Override
  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.postRefresh(event);
  }
  @Transient
  private boolean inToString = false;
  @Override
  public String toString()
  {
    // A call made while the guard is set gets only the short form with class name and oid.
    if (!inToString)
    {
      inToString = true;
  
      // Five T/F flags in the order persistent, transactional, detached, new, deleted; for example
      // "TTFFF" is a persistent, transactional object that is not detached, new or deleted.
      char persistentFlag = isPersistent() ? 'T' : 'F';
      char transactionalFlag = isTransactional() ? 'T' : 'F';
      char detachedFlag = isDetached() ? 'T' : 'F';
      char newFlag = isNew() ? 'T' : 'F';
      char deletedFlag = isDeleted() ? 'T' : 'F';

      StringBuilder sb;
      sb = new StringBuilder();
      sb.append("[");
      sb.append(" ");
      sb.append(this.getClass().getSimpleName());
      sb.append(" oid=");
      sb.append(getOid());
      sb.append(" !PTDND!=");
      sb.append(persistentFlag);
      sb.append(transactionalFlag);
      sb.append(detachedFlag);
      sb.append(newFlag);
      sb.append(deletedFlag);

      // A deleted entity prints only its flags, with no field values.
      if (isDeleted())
      {
        sb.append(" DELETED ]");
        inToString = false;
        return sb.toString();
      }
      sb.append(" entityVersion=");
      sb.append(getEntityVersion());
      getToString(sb);
      sb.append(" ]");
      inToString = false;
      return sb.toString();
    }
    inToString = false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
  }
  @Override
  protected String getToString(StringBuilder sb)
  {
    // Superclass fields are appended first, then this class's scalar fields; the return value is
    // the whole builder text.
    super.getToString(sb);
    sb.append(" versionNumber=");
    sb.append(getVersionNumber());
    sb.append(" action=");
    sb.append(getAction());
    sb.append(" configState=");
    sb.append(getConfigState());
    sb.append(" partition=");
    sb.append(getPartition());
    sb.append(" owner=");
    sb.append(getOwner());
    sb.append(" permissions=");
    sb.append(getPermissions());
    return sb.toString();
  }
  @Override
  public String getDisplayInfo() {
    // Joins name, version number and id with " - ", skipping a null name, a zero version and a
    // null id. Name null, version 2, id "9" gives "2 - 9"; name "X", version 3, id "7" gives "X -
    // 3 - 7".
    String displayInfo = "";
    if (this.getName() != null) displayInfo += this.getName();
    if (displayInfo.length() > 0) displayInfo += " - ";
    if (this.getVersionNumber() != 0) displayInfo += this.getVersionNumber();
    if (displayInfo.length() > 0) displayInfo += " - ";
    if (this.getId() != null) displayInfo += this.getId();
    return displayInfo;
  }
  
  @Override
  public void sortConfigItems() {
    // Reads the raw field rather than the getter, so a list never initialised stays null.
    if (configItems == null) {
      return;
    }
    Comparator<DeviceInterfaceConfigurationItem> ciComparator = new Comparator<DeviceInterfaceConfigurationItem>() {
      @Override
      public int compare(DeviceInterfaceConfigurationItem ci1, DeviceInterfaceConfigurationItem ci2) {
        return 0;
      }
    };
    Collections.sort(configItems, ciComparator);
  }
  
  @Override
  public InventoryConfigurationItem getConfigItemTypeConfig() {
    if (this.getConfigItems() == null) return null;
    // The first item of type CONFIG wins; the result is null when there is none.
    for (DeviceInterfaceConfigurationItem ci: this.getConfigItems()) {
      if (ci.getConfigType() == ConfigurationType.CONFIG) return ci;
    }
    return null;
  }
  
  @Override
  public InventoryConfigurationSpec getConfigSpec() {
    // The spec lives on the CONFIG item, so it is null when no such item exists.
    if (this.getConfigItemTypeConfig() == null) return null;
    return this.getConfigItemTypeConfig().getConfigSpec();
  }
  
  @Override
  public void setConfigSpec(InventoryConfigurationSpec configSpec) {
    // With no CONFIG item the spec is dropped silently.
    if (this.getConfigItemTypeConfig() == null) return;
    this.getConfigItemTypeConfig().setConfigSpec(configSpec);
  }
  @Override
  public String getVersionId() {
    // The version id is the same value as the entity id.
    return super.getId();
  }
  @Override
  public void setVersionId(String versionId) {
    super.setId(versionId);
  }
  
  @Override
  public void setConfigurable(Configurable resource) {
    // A resource that is not a DeviceInterface is ignored without error.
    if (resource instanceof DeviceInterface) this.setDeviceInterface((DeviceInterface) resource);
  }
  
  @Override
  public Configurable getConfigurable() {
    return this.getDeviceInterface();
  }
  
  @Override
  public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration) {
    // Narrows the generic overload by cast; any other version type throws ClassCastException.
    this.setPreviousConfiguration((DeviceInterfaceConfigurationVersion) previousConfiguration);
  }
}
