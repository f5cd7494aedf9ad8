/*
 * Declares a persisted relationship entity tying one NetworkNode to one PhysicalPort. It carries
 * the same access-control, time-bound, tracking, life-cycle, involvement and business-interaction
 * versioning contracts as the node-to-device link. Properties are read and written only through
 * accessor pairs, with EntityField constants naming a subset of them as string keys. Generic
 * from/to ends, their role keys, a relationship type and a specification are declared beside the
 * typed node and port ends.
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
 * Versions of this link are typed as NetNodePhysicalPortRelVersion through the
 * BusinessInteractionEnabled argument.
 */
public abstract interface NetNodePhysicalPortRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Involvement, Cloneable, BusinessInteractionEnabled<NetNodePhysicalPortRelVersion>
{
  /**
   * The constant strings match accessor property names, e.g. "physicalPort" for getPhysicalPort.
   * The generic ends, role keys, relType and specification have no constant.
   */
  public static final EntityField _partition = new EntityField(NetNodePhysicalPortRel.class, "partition");
  public static final EntityField _owner = new EntityField(NetNodePhysicalPortRel.class, "owner");
  public static final EntityField _permissions = new EntityField(NetNodePhysicalPortRel.class, "permissions");
  public static final EntityField _adminState = new EntityField(NetNodePhysicalPortRel.class, "adminState");
  public static final EntityField _objectState = new EntityField(NetNodePhysicalPortRel.class, "objectState");
  public static final EntityField _activity = new EntityField(NetNodePhysicalPortRel.class, "activity");
  public static final EntityField _networkNode = new EntityField(NetNodePhysicalPortRel.class, "networkNode");
  public static final EntityField _physicalPort = new EntityField(NetNodePhysicalPortRel.class, "physicalPort");
  public static final EntityField _versions = new EntityField(NetNodePhysicalPortRel.class, "versions");
  
  /**
   * Made public here because Object.clone is protected; without this redeclaration a caller
   * holding only this interface could not clone.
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
  
  public abstract NetworkNode getNetworkNode();
  
  public abstract void setNetworkNode(NetworkNode networkNode);
  
  public abstract PhysicalPort getPhysicalPort();
  
  public abstract void setPhysicalPort(PhysicalPort physicalPort);
  
  /**
   * Generic return: the cast to T happens at the caller, so assigning to the wrong type throws
   * ClassCastException there.
   */
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
  
  public abstract RelType getRelType();
  
  public abstract void setRelType(RelType relType);
  
  public abstract Specification getSpecification();
  
  public abstract void setSpecification(Specification specification);
  
  /**
   * These untyped ends are separate members from networkNode and physicalPort, and the interface
   * does not relate them.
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
   * Returns a raw Class, giving callers no compile-time type for what it names.
   */
  public abstract Class getAdminStateEnumType();
  
  public abstract boolean getAdminStateRestricted();
}
