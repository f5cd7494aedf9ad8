/*
 * Declares the persistent record of a Pipe's direction: a PipeDirection value, a
 * DirectionalityType, and a set of PipeDirectionalityPipePipeTPRelRel links to individual
 * pipe-to-termination-point relationships. It shares the admin state, object state, activity,
 * access-control and extended-attribute members of the other pipe relationship entities. It is
 * versioned through BusinessInteractionEnabled with PipeDirectionalityVersion.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PipeDirectionality
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PipeDirectionalityVersion>, LifeCycleManaged, Cloneable {

  /**
   * These constants are implicitly final even though only public static is written. Each string is
   * the property name of the matching accessor pair, e.g. "pipePipeTPRels" for getPipePipeTPRels.
   */
  public static EntityField _pipeDirection = new EntityField(PipeDirectionality.class,"pipeDirection");
  public static EntityField _directionalityType = new EntityField(PipeDirectionality.class,"directionalityType");
  public static EntityField _partition = new EntityField(PipeDirectionality.class,"partition");
  public static EntityField _owner = new EntityField(PipeDirectionality.class,"owner");
  public static EntityField _permissions = new EntityField(PipeDirectionality.class,"permissions");
  public static EntityField _adminState = new EntityField(PipeDirectionality.class,"adminState");
  public static EntityField _objectState = new EntityField(PipeDirectionality.class,"objectState");
  public static EntityField _activity = new EntityField(PipeDirectionality.class,"activity");
  public static EntityField _pipePipeTPRels = new EntityField(PipeDirectionality.class,"pipePipeTPRels");
  public static EntityField _pipe = new EntityField(PipeDirectionality.class,"pipe");
   /**
    * Names the versions property, which has no getter or setter declared in this interface itself.
    */
   public static EntityField _versions = new EntityField(PipeDirectionality.class,"versions");

  /**
   * Interface methods are implicitly public, so this redeclaration exposes Object's protected
   * clone through the interface type.
   */
  Object clone();

  public Class getEntityType();

  public Identifier makeIdentifier();

  public PipeDirection getPipeDirection();

  public void setPipeDirection(PipeDirection pipeDirection);

  public DirectionalityType getDirectionalityType();

  public void setDirectionalityType(DirectionalityType directionalityType);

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
   * A Set, so the same link cannot appear twice by equals. PipePipeTPRel.getPipeDirectionalities
   * holds sets of the same link type from the other end.
   */
  public Set<PipeDirectionalityPipePipeTPRelRel> getPipePipeTPRels();

  public void setPipePipeTPRels(Set<PipeDirectionalityPipePipeTPRelRel> pipePipeTPRels);

  public Pipe getPipe();

  public void setPipe(Pipe pipe);

  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name, Object value);
  
  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();
}
