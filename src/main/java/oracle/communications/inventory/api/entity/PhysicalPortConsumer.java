/*
 * Serves as the common base for holds on a physical port. The assignment, condition and
 * reservation interfaces in this package extend it. It stores the consumed port, an
 * AssignmentState admin state with object state and activity, a master flag, and partition, owner
 * and permission strings for access control. Subtypes add only the fields specific to their kind
 * of hold.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Superclass for a physical port consumer.
 * @see Consumer
 */
public abstract interface PhysicalPortConsumer
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged
 {
  public static final EntityField _adminState = new EntityField(PhysicalPortConsumer.class, "adminState");
  public static final EntityField _objectState = new EntityField(PhysicalPortConsumer.class, "objectState");
  public static final EntityField _activity = new EntityField(PhysicalPortConsumer.class, "activity");
  /**
   * _master backs the getMaster/setMaster pair that overrides an inherited contract.
   */
  public static final EntityField _master = new EntityField(PhysicalPortConsumer.class, "master");
  public static final EntityField _partition = new EntityField(PhysicalPortConsumer.class, "partition");
  public static final EntityField _owner = new EntityField(PhysicalPortConsumer.class, "owner");
  public static final EntityField _permissions = new EntityField(PhysicalPortConsumer.class, "permissions");
  /**
   * physicalPort is the port being consumed. Every subtype, including assignments, conditions and
   * reservations, inherits this link.
   */
  public static final EntityField _physicalPort = new EntityField(PhysicalPortConsumer.class, "physicalPort");

  @Override
  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  /**
   * Consumers use AssignmentState for their admin state, unlike the InventoryState used by the
   * port itself.
   */
  public abstract AssignmentState getAdminState();

  public abstract void setAdminState(AssignmentState paramAssignmentState);

  @Override
  public abstract ObjectState getObjectState();

  public abstract void setObjectState(ObjectState paramObjectState);

  @Override
  public abstract oracle.communications.inventory.api.Activity getActivity();

  @Override
  public abstract void setActivity(oracle.communications.inventory.api.Activity paramActivity);

  /**
   * Returned as a primitive boolean, so it is never null.
   */
  @Override
  public abstract boolean getMaster();

  @Override
  public abstract void setMaster(boolean paramBoolean);

  public abstract String getPartition();

  public abstract void setPartition(String paramString);

  public abstract String getOwner();

  public abstract void setOwner(String paramString);

  public abstract String getPermissions();

  public abstract void setPermissions(String paramString);

  /**
   * Typed as PhysicalPort, which fixes the consumed resource kind for all subtypes.
   */
  public abstract PhysicalPort getPhysicalPort();

  public abstract void setPhysicalPort(PhysicalPort paramPhysicalPort);

  /**
   * The type is inferred from the caller's assignment with no runtime check, so a mismatch fails
   * as ClassCastException at the caller.
   */
  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);

  /**
   * Describes the enum type behind getAdminState and is paired with getAdminStateRestricted.
   */
  public abstract Class getAdminStateEnumType();

  public abstract boolean getAdminStateRestricted();
}
