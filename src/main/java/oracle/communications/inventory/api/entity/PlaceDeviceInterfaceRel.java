/*
 * Declares a persistent, versioned relationship between a GeographicPlace and a DeviceInterface.
 * Beside the typed ends, it exposes generic from and to ends as Persistent, each with a role key
 * string, plus a RelType and a Specification. It holds access fields, an InventoryState admin
 * state, an ObjectState and an Activity. BusinessInteractionEnabled is parameterised with
 * PlaceDeviceInterfaceRelVersion as its version type. Extra attributes are stored and read by
 * name.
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

public abstract interface PlaceDeviceInterfaceRel
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlaceDeviceInterfaceRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
  /**
   * Each string matches an accessor pair below, for example "deviceInterface" with
   * getDeviceInterface and setDeviceInterface, so both must change together on a rename.
   */
  public static final EntityField _toEntityRoleKey = new EntityField(PlaceDeviceInterfaceRel.class, "toEntityRoleKey");
  public static final EntityField _fromEntityRoleKey = new EntityField(PlaceDeviceInterfaceRel.class, "fromEntityRoleKey");
  public static final EntityField _partition = new EntityField(PlaceDeviceInterfaceRel.class, "partition");
  public static final EntityField _owner = new EntityField(PlaceDeviceInterfaceRel.class, "owner");
  public static final EntityField _permissions = new EntityField(PlaceDeviceInterfaceRel.class, "permissions");
  public static final EntityField _adminState = new EntityField(PlaceDeviceInterfaceRel.class, "adminState");
  public static final EntityField _objectState = new EntityField(PlaceDeviceInterfaceRel.class, "objectState");
  public static final EntityField _activity = new EntityField(PlaceDeviceInterfaceRel.class, "activity");
  public static final EntityField _geographicPlace = new EntityField(PlaceDeviceInterfaceRel.class, "geographicPlace");
  public static final EntityField _deviceInterface = new EntityField(PlaceDeviceInterfaceRel.class, "deviceInterface");
  public static final EntityField _versions = new EntityField(PlaceDeviceInterfaceRel.class, "versions");
  
  /**
   * Object.clone is protected, so declaring it public here is what makes a copy possible through
   * this interface.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * Each end has its own String role key, paired by name with getToEntity and getFromEntity.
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
  
  public abstract InventoryState getAdminState();
  
  public abstract void setAdminState(InventoryState adminState);
  
  public abstract ObjectState getObjectState();
  
  public abstract void setObjectState(ObjectState objectState);
  
  /**
   * With its package written out, the type resolves to the api-level Activity.
   */
  public abstract oracle.communications.inventory.api.Activity getActivity();
  
  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);
  
  public abstract GeographicPlace getGeographicPlace();
  
  public abstract void setGeographicPlace(GeographicPlace geographicPlace);
  
  /**
   * This is the typed device-interface end; the generic ends below are typed only as Persistent.
   */
  public abstract DeviceInterface getDeviceInterface();
  
  public abstract void setDeviceInterface(DeviceInterface deviceInterface);
  
  /**
   * T comes from the caller's target type; a mismatched stored value fails with a
   * ClassCastException at the assignment.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
  
  public abstract RelType getRelType();
  
  public abstract void setRelType(RelType relType);
  
  public abstract Specification getSpecification();
  
  public abstract void setSpecification(Specification specification);
  
  /**
   * The result is typed Persistent, so callers must check the runtime type before casting.
   */
  public abstract Persistent getFromEntity();
  
  public abstract void setFromEntity(Persistent fromEntity);
  
  public abstract Persistent getToEntity();
  
  public abstract void setToEntity(Persistent toEntity);
  
  /**
   * The raw Class return means any cast based on it is unchecked.
   */
  public abstract Class getAdminStateEnumType();
  
  /**
   * It returns a primitive boolean, never null.
   */
  public abstract boolean getAdminStateRestricted();
}
