/*
 * Declares a persistent consumer record against a Pipe. Besides the pipe link it carries an
 * AssignmentState admin state, an ObjectState, an activity, a master flag, access-control strings
 * (partition, owner, permissions) and name-keyed extended attributes. The EntityField constants
 * name those properties by string, and PipeReservation builds on this interface.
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
 * interface for the PipeConsumer entity
 */
public interface PipeConsumer extends Serializable, Persistent, TimeBound,
  Trackable, AccessControlled, Consumer, LifeCycleManaged {

  /**
   * Admin state here is typed AssignmentState, unlike the InventoryState used by the pipe
   * relationship interfaces in this package.
   */
  public static EntityField _adminState = new EntityField(PipeConsumer.class, "adminState");
  public static EntityField _objectState = new EntityField(PipeConsumer.class, "objectState");
  public static EntityField _activity = new EntityField(PipeConsumer.class, "activity");
  public static EntityField _master = new EntityField(PipeConsumer.class, "master");
  public static EntityField _partition = new EntityField(PipeConsumer.class, "partition");
  public static EntityField _owner = new EntityField(PipeConsumer.class, "owner");
  public static EntityField _permissions = new EntityField(PipeConsumer.class, "permissions");
  public static EntityField _pipe = new EntityField(PipeConsumer.class, "pipe");
  
  public Class getEntityType();

  public Identifier makeIdentifier();

  public AssignmentState getAdminState();

  public void setAdminState(AssignmentState adminState);
  
  public ObjectState getObjectState();

  public void setObjectState(ObjectState objectState);
  
  public oracle.communications.inventory.api.Activity getActivity();

  public void setActivity(oracle.communications.inventory.api.Activity activity);
  
  /**
   * Primitive boolean, so the master flag is never null.
   */
  public boolean getMaster();

  public void setMaster(boolean master);

  public String getPartition();

  public void setPartition(String partition);

  public String getOwner();

  public void setOwner(String owner);

  public String getPermissions();

  public void setPermissions(String permissions);

  public Pipe getPipe();

  public void setPipe(Pipe pipe);

  /**
   * T is inferred from the caller's target type with no check in the signature, so assigning the
   * result to the wrong type fails with ClassCastException at the call site.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name, Object value);
  
  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();

}
