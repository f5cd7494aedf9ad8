/*
 * Declares a persisted relationship entity that links one NetworkNode to one PhysicalDevice. It
 * adds the shared contracts for time bounds, tracking, access control, life-cycle state,
 * business-interaction versions and involvement. Callers work only through getter and setter
 * pairs, while the EntityField constants expose some of the same properties as string-named keys.
 * Alongside the typed node and device ends it also declares untyped from/to ends with role keys, a
 * relationship type and a specification, each settable on its own.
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

/**
 * The BusinessInteractionEnabled type argument makes NetNodePhysicalDeviceRelVersion the version
 * type of this relationship.
 */
public abstract interface NetNodePhysicalDeviceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<NetNodePhysicalDeviceRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
  /**
   * Each constant pairs this interface with a property name spelled like its accessor, e.g.
   * "networkNode" for getNetworkNode. relType, specification, the from/to ends and the role keys
   * have no constant here.
   */
  public static final EntityField _partition = new EntityField(NetNodePhysicalDeviceRel.class, "partition");
  public static final EntityField _owner = new EntityField(NetNodePhysicalDeviceRel.class, "owner");
  public static final EntityField _permissions = new EntityField(NetNodePhysicalDeviceRel.class, "permissions");
  public static final EntityField _adminState = new EntityField(NetNodePhysicalDeviceRel.class, "adminState");
  public static final EntityField _objectState = new EntityField(NetNodePhysicalDeviceRel.class, "objectState");
  public static final EntityField _activity = new EntityField(NetNodePhysicalDeviceRel.class, "activity");
  public static final EntityField _networkNode = new EntityField(NetNodePhysicalDeviceRel.class, "networkNode");
  public static final EntityField _physicalDevice = new EntityField(NetNodePhysicalDeviceRel.class, "physicalDevice");
  public static final EntityField _versions = new EntityField(NetNodePhysicalDeviceRel.class, "versions");
  
  /**
   * The public redeclaration lets callers clone through the interface, since Object.clone is
   * protected; Cloneable in the extends list is the marker it relies on.
   */
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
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
  
  public abstract oracle.communications.inventory.api.Activity getActivity();
  
  public abstract void setActivity(oracle.communications.inventory.api.Activity activity);
  
  /**
   * This is the typed node end of the link; the device end follows, and both have EntityField
   * constants.
   */
  public abstract NetworkNode getNetworkNode();
  
  public abstract void setNetworkNode(NetworkNode networkNode);
  
  public abstract PhysicalDevice getPhysicalDevice();
  
  public abstract void setPhysicalDevice(PhysicalDevice physicalDevice);
  
  /**
   * T is inferred from the caller's assignment target, so a mismatched target fails with
   * ClassCastException at the call site rather than inside the method.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
  
  public abstract RelType getRelType();
  
  public abstract void setRelType(RelType relType);
  
  public abstract Specification getSpecification();
  
  public abstract void setSpecification(Specification specification);
  
  /**
   * These untyped ends are declared apart from networkNode and physicalDevice, and nothing in this
   * interface ties the two pairs together.
   */
  public abstract Persistent getFromEntity();
  
  public abstract void setFromEntity(Persistent fromEntity);
  
  public abstract Persistent getToEntity();
  
  public abstract void setToEntity(Persistent toEntity);
  
  public abstract String getFromEntityRoleKey();
  
  public abstract void setFromEntityRoleKey(String fromEntityRoleKey);
  
  public abstract String getToEntityRoleKey();
  
  public abstract void setToEntityRoleKey(String toEntityRoleKey);
  
  /**
   * Returns a raw Class, so callers get no compile-time check on the type it names.
   */
  public abstract Class getAdminStateEnumType();
  
  public abstract boolean getAdminStateRestricted();
}
