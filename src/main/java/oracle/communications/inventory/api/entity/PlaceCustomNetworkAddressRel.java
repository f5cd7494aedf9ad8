/*
 * Declares a persistent, versioned relationship between a GeographicPlace and a
 * CustomNetworkAddress. Besides these two typed ends, it exposes generic from and to ends as
 * Persistent, each with its own role key string, along with a RelType and a Specification. It
 * carries access fields, an administrative InventoryState, an ObjectState and an Activity.
 * BusinessInteractionEnabled is parameterised with PlaceCustomNetworkAddressRelVersion, which
 * links this relationship to its version type. Extra attributes are read and written by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface PlaceCustomNetworkAddressRel
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceCustomNetworkAddressRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
  /**
   * Each constant pairs this interface with a property name string, for example
   * "customNetworkAddress" with getCustomNetworkAddress and setCustomNetworkAddress, so renaming
   * an accessor means updating the string too.
   */
  public static final EntityField _toEntityRoleKey = new EntityField(PlaceCustomNetworkAddressRel.class, "toEntityRoleKey");
  public static final EntityField _fromEntityRoleKey = new EntityField(PlaceCustomNetworkAddressRel.class, "fromEntityRoleKey");
  public static final EntityField _partition = new EntityField(PlaceCustomNetworkAddressRel.class, "partition");
  public static final EntityField _owner = new EntityField(PlaceCustomNetworkAddressRel.class, "owner");
  public static final EntityField _permissions = new EntityField(PlaceCustomNetworkAddressRel.class, "permissions");
  public static final EntityField _adminState = new EntityField(PlaceCustomNetworkAddressRel.class, "adminState");
  public static final EntityField _objectState = new EntityField(PlaceCustomNetworkAddressRel.class, "objectState");
  public static final EntityField _activity = new EntityField(PlaceCustomNetworkAddressRel.class, "activity");
  public static final EntityField _geographicPlace = new EntityField(PlaceCustomNetworkAddressRel.class, "geographicPlace");
  public static final EntityField _customNetworkAddress = new EntityField(PlaceCustomNetworkAddressRel.class, "customNetworkAddress");
  public static final EntityField _versions = new EntityField(PlaceCustomNetworkAddressRel.class, "versions");
  
  /**
   * Object.clone is protected and Cloneable does not make it public, so this declaration is what
   * lets callers copy the relationship through this type.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * The two role keys are plain Strings, one per end. Their pairing is by name only: to with
   * getToEntity, from with getFromEntity.
   */
  public abstract String getToEntityRoleKey();
  
  public abstract void setToEntityRoleKey(String toEntityRoleKey);
  
  public abstract String getFromEntityRoleKey();
  
  public abstract void setFromEntityRoleKey(String fromEntityRoleKey);
  
  public abstract String getPartition();
  
  public abstract void setPartition(String partition);
  
  public abstract String getOwner();
  
  public abstract void setOwner(String owner);
  
  public abstract String getPermissions();
  
  public abstract void setPermissions(String permissions);
  
  /**
   * The admin state uses InventoryState, a type separate from the ObjectState accessed just below.
   */
  public abstract InventoryState getAdminState();
  
  public abstract void setAdminState(InventoryState adminState);
  
  public abstract ObjectState getObjectState();
  
  public abstract void setObjectState(ObjectState objectState);
  
  /**
   * Writing the type with its package makes it resolve to the api-level Activity, whatever else is
   * in scope.
   */
  public abstract oracle.communications.inventory.api.Activity getActivity();
  
  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);
  
  public abstract GeographicPlace getGeographicPlace();
  
  public abstract void setGeographicPlace(GeographicPlace geographicPlace);
  
  /**
   * This is the typed network-address end. getFromEntity and getToEntity below return the generic
   * Persistent type instead.
   */
  public abstract CustomNetworkAddress getCustomNetworkAddress();
  
  public abstract void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress);
  
  /**
   * T is inferred by the caller. If the stored value has a different type, a ClassCastException is
   * raised where the result is assigned.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
  
  public abstract RelType getRelType();
  
  public abstract void setRelType(RelType relType);
  
  public abstract Specification getSpecification();
  
  public abstract void setSpecification(Specification specification);
  
  /**
   * The end comes back as Persistent, so callers must check its runtime type before casting it to
   * a specific entity.
   */
  public abstract Persistent getFromEntity();
  
  public abstract void setFromEntity(Persistent fromEntity);
  
  public abstract Persistent getToEntity();
  
  public abstract void setToEntity(Persistent toEntity);
  
  /**
   * A raw Class carries no type argument, so any cast made from it is unchecked.
   */
  public abstract Class getAdminStateEnumType();
  
  /**
   * It returns a primitive boolean, so it always gives true or false, never null.
   */
  public abstract boolean getAdminStateRestricted();
}
