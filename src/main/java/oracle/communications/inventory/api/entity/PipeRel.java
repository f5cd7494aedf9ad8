/*
 * Declares the persistent parent-child link between two Pipe entities, with an integer
 * childPipes_order position for the child. It carries the same admin state, object state,
 * activity, access-control and extended-attribute members as the other pipe relationship entities.
 * It is versioned with PipeRelVersion.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PipeRel extends Serializable, Persistent, TimeBound, Trackable,
  AccessControlled, LifeCycleManaged, BusinessInteractionEnabled<PipeRelVersion>, Cloneable {

  /**
   * Names the child position property. The string keeps the underscore exactly as the
   * getChildPipes_order accessor spells it.
   */
  public static EntityField _childPipes_order = new EntityField(PipeRel.class,"childPipes_order");
  public static EntityField _partition = new EntityField(PipeRel.class,"partition");
  public static EntityField _owner = new EntityField(PipeRel.class,"owner");
  public static EntityField _permissions = new EntityField(PipeRel.class,"permissions");
  public static EntityField _adminState = new EntityField(PipeRel.class,"adminState");
  public static EntityField _objectState = new EntityField(PipeRel.class,"objectState");
  public static EntityField _activity = new EntityField(PipeRel.class,"activity");
  public static EntityField _parentPipe = new EntityField(PipeRel.class,"parentPipe");
  public static EntityField _childPipe = new EntityField(PipeRel.class,"childPipe");
  public static EntityField _versions = new EntityField(PipeRel.class,"versions");

  /**
   * Makes Object's protected clone callable through a PipeRel reference.
   */
  Object clone();

  public Class getEntityType();

  public Identifier makeIdentifier();

  /**
   * Primitive int, so the position is never null. Nothing in this interface bounds it or keeps two
   * links from sharing a value.
   */
  public int getChildPipes_order();

  public void setChildPipes_order(int childPipes_order);

  public String getPartition();

  public void setPartition(String partition);

  public String getOwner();

  public void setOwner(String owner);

  public String getPermissions();

  public void setPermissions(String permissions);

  public InventoryState getAdminState();

  public void setAdminState(InventoryState adminState);

  public ObjectState getObjectState();

  public void setObjectState(ObjectState objectState);
  
  public oracle.communications.inventory.api.Activity getActivity();

  public void setActivity(oracle.communications.inventory.api.Activity activity);
  
  /**
   * Both ends are typed Pipe. Which side is the parent is set only by which of setParentPipe and
   * setChildPipe receives it.
   */
  public Pipe getParentPipe();

  public void setParentPipe(Pipe parentPipe);

  public Pipe getChildPipe();

  public void setChildPipe(Pipe childPipe);

  /**
   * Unchecked generic return: the caller's target type decides T.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name, Object value);
  
  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();
}
