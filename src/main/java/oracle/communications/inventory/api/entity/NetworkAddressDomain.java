/*
 * Declares a persisted network address domain: a named root entity with a description,
 * access-control fields, a NetworkAddressDomainSpec, owning and managing parties and a set of
 * characteristics. The CharacteristicExtensible argument fixes NetworkAddressDomainCharacteristic
 * as the element type of the characteristic set, the String-keyed map and the factory method. Each
 * characteristic links back to its domain through its charOwner property, and both sides are set
 * through separate setters.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface NetworkAddressDomain extends Serializable, Persistent, Trackable, AccessControlled, CharacteristicExtensible<NetworkAddressDomainCharacteristic>, RootEntity, Cloneable
{
  public static final EntityField _name = new EntityField(NetworkAddressDomain.class, "name");
  public static final EntityField _description = new EntityField(NetworkAddressDomain.class, "description");
  public static final EntityField _partition = new EntityField(NetworkAddressDomain.class, "partition");
  public static final EntityField _owner = new EntityField(NetworkAddressDomain.class, "owner");
  public static final EntityField _permissions = new EntityField(NetworkAddressDomain.class, "permissions");
  public static final EntityField _specification = new EntityField(NetworkAddressDomain.class, "specification");
  /**
   * Two Party references set through separate setters; the interface does not require them to
   * differ.
   */
  public static final EntityField _networkAddressDomainOwnedBy = new EntityField(NetworkAddressDomain.class, "networkAddressDomainOwnedBy");
  public static final EntityField _networkAddressDomainManagedBy = new EntityField(NetworkAddressDomain.class, "networkAddressDomainManagedBy");
  public static final EntityField _characteristics = new EntityField(NetworkAddressDomain.class, "characteristics");
  
  /**
   * Public redeclaration of the protected Object.clone, enabled by Cloneable in the extends list.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getDescription();
  
  public abstract void setDescription(String description);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  /**
   * Typed as NetworkAddressDomainSpec, whose only own property is the network address kind.
   */
  public abstract NetworkAddressDomainSpec getSpecification();
  
  public abstract void setSpecification(NetworkAddressDomainSpec specification);
  
  public abstract Party getNetworkAddressDomainOwnedBy();
  
  public abstract void setNetworkAddressDomainOwnedBy(Party ownedBy);
  
  public abstract Party getNetworkAddressDomainManagedBy();
  
  public abstract void setNetworkAddressDomainManagedBy(Party managedBy);
  
  public abstract Set<NetworkAddressDomainCharacteristic> getCharacteristics();
  
  public abstract void setCharacteristics(Set<NetworkAddressDomainCharacteristic> characteristics);
  
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
  
  public abstract String getDisplayInfo();
  
  /**
   * A String id with accessors but no EntityField constant, unlike name and the other properties
   * listed above.
   */
  public abstract String getId();
  
  public abstract void setId(String id);
  
  /**
   * String-keyed view of the same characteristic type as the Set; resetCharacteristicMap is
   * declared beside it as its companion.
   */
  public abstract Map<String, NetworkAddressDomainCharacteristic> getCharacteristicMap();
  
  public abstract void resetCharacteristicMap();
  
  /**
   * Creates an instance of the characteristic element type, so new entries match the Set's type.
   */
  public abstract NetworkAddressDomainCharacteristic makeCharacteristicInstance();
}
