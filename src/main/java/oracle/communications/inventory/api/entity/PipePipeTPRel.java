/*
 * Declares the persistent link between a Pipe and one PipeTerminationPoint, tagged with a
 * PipePipeTPRelType (ATTACHES or PROVIDES). From the link, a set of
 * PipeDirectionalityPipePipeTPRelRel entries reaches the directionality records that apply to it.
 * Admin and object state, activity, access-control strings and extended attributes follow the
 * pattern of the other pipe relationship entities. Versions are typed by PipePipeTPRelVersion.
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

public interface PipePipeTPRel
  extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, BusinessInteractionEnabled<PipePipeTPRelVersion>, Cloneable {

  /**
   * Implicitly final constants. Each string is the property name behind the matching accessor
   * pair, e.g. "pipeTerminationPoint".
   */
  public static EntityField _pipePipeTPRelType = new EntityField(PipePipeTPRel.class,"pipePipeTPRelType");
  public static EntityField _partition = new EntityField(PipePipeTPRel.class,"partition");
  public static EntityField _owner = new EntityField(PipePipeTPRel.class,"owner");
  public static EntityField _permissions = new EntityField(PipePipeTPRel.class,"permissions");
  public static EntityField _adminState = new EntityField(PipePipeTPRel.class,"adminState");
  public static EntityField _objectState = new EntityField(PipePipeTPRel.class,"objectState");
  public static EntityField _activity = new EntityField(PipePipeTPRel.class,"activity");
  public static EntityField _pipe = new EntityField(PipePipeTPRel.class,"pipe");
  public static EntityField _pipeTerminationPoint = new EntityField(PipePipeTPRel.class,"pipeTerminationPoint");
  public static EntityField _pipeDirectionalities = new EntityField(PipePipeTPRel.class,"pipeDirectionalities");
  public static EntityField _versions = new EntityField(PipePipeTPRel.class,"versions");

  /**
   * Redeclared so the protected Object.clone becomes callable through a PipePipeTPRel reference.
   */
  Object clone();

  public Class getEntityType();

  public Identifier makeIdentifier();

  /**
   * Enum-typed, so only ATTACHES, PROVIDES or null can be passed through this accessor.
   */
  public PipePipeTPRelType getPipePipeTPRelType();

  public void setPipePipeTPRelType(PipePipeTPRelType pipePipeTPRelType);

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
  
  public Pipe getPipe();

  public void setPipe(Pipe pipe);

  public PipeTerminationPoint getPipeTerminationPoint();

  public void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint);

  /**
   * A Set of the association rows that are also reachable through
   * PipeDirectionality.getPipePipeTPRels. Duplicates by equals collapse to one entry.
   */
  public Set<PipeDirectionalityPipePipeTPRelRel> getPipeDirectionalities();

  public void setPipeDirectionalities(Set<PipeDirectionalityPipePipeTPRelRel> pipeDirectionalities);

  /**
   * T follows the caller's target type unchecked, so a mismatched assignment fails with
   * ClassCastException at the call site.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name, Object value);
  
  public Class getAdminStateEnumType();

  public boolean getAdminStateRestricted();
}
