/*
 * Declares the association entity between a PipeDirectionality and a PipePipeTPRel. Each instance
 * points at one of each and records a TypeOfTPDirectionality for that pairing. Both ends expose
 * Set-typed collections of this interface, so one instance is reachable from the directionality
 * and from the pipe-to-termination-point relationship. Like its neighbours it carries admin and
 * object state, activity, access-control strings and extended attributes, and it is versioned with
 * PipeDirectionalityPipePipeTPRelRelVersion.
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

public interface PipeDirectionalityPipePipeTPRelRel
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, Cloneable, BusinessInteractionEnabled<PipeDirectionalityPipePipeTPRelRelVersion> {

  /**
   * Names the per-link property read and written by getTypeOfTPDirectionality and
   * setTypeOfTPDirectionality.
   */
  public static EntityField _typeOfTPDirectionality = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"typeOfTPDirectionality");
  public static EntityField _partition = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"partition");
  public static EntityField _owner = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"owner");
  public static EntityField _permissions = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"permissions");
  public static EntityField _adminState = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"adminState");
  public static EntityField _objectState = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"objectState");
  public static EntityField _activity = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"activity");
  public static EntityField _pipeDirectionality = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"pipeDirectionality");
  public static EntityField _pipePipeTPRel = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"pipePipeTPRel");
  public static EntityField _versions = new EntityField(PipeDirectionalityPipePipeTPRelRel.class,"versions");

  /**
   * Interface methods are implicitly public, so this exposes the otherwise protected Object.clone
   * through the interface type.
   */
  Object clone();

  public Class getEntityType();

  public Identifier makeIdentifier();

  public TypeOfTPDirectionality getTypeOfTPDirectionality();

  public void setTypeOfTPDirectionality(TypeOfTPDirectionality typeOfTPDirectionality);

  public String getPartition();

  public void setPartition(String partition);

  public String getOwner();

  public void setOwner(String owner);

  public String getPermissions();

  public void setPermissions(String permissions);

  /**
   * Typed InventoryState, so its value set differs from the AssignmentState used by PipeConsumer.
   */
  public InventoryState getAdminState();

  public void setAdminState(InventoryState adminState);

  public ObjectState getObjectState();

  public void setObjectState(ObjectState objectState);
  
  public oracle.communications.inventory.api.Activity getActivity();

  public void setActivity(oracle.communications.inventory.api.Activity activity);
  
  /**
   * Both ends are single-valued: each instance refers to one directionality and one
   * pipe-to-termination-point relationship at a time.
   */
  public PipeDirectionality getPipeDirectionality();

  public void setPipeDirectionality(PipeDirectionality pipeDirectionality);

  public PipePipeTPRel getPipePipeTPRel();

  public void setPipePipeTPRel(PipePipeTPRel pipePipeTPRel);

  /**
   * The generic return has no runtime check in the signature, so a wrong target type surfaces as
   * ClassCastException where the result is assigned.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name, Object value);
  
  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();
}
