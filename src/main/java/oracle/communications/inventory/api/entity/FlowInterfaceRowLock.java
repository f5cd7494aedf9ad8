package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Row lock record for a flow interface. It is a persistent, time-bound and trackable entity of its
 * own, and it points at the locked row by a primitive long id rather than by an object reference.
 */
public interface FlowInterfaceRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable
{
  /** Entity field constant for entity field 'lockedEntityId'. */
  public static final EntityField _lockedEntityId = new EntityField(FlowInterfaceRowLock.class,"lockedEntityId");

  /**
   * Redeclared public for the same reason as on FlowInterface; callers cast the Object result.
   */
  public Object clone();

  /**
   * 
   * Returns the class of type entity
   */
  public Class getEntityType();

  /**
   * 
   * Create an identifier for this entity.
   */
  Identifier makeIdentifier();


  /**
   * Primitive long, so an absent locked entity cannot be given as null.
   */
  public long getLockedEntityId();
  public void setLockedEntityId(long lockedEntityId);



  /**
   * 
   *
   * @param String extended attribute name
   * @return Object value or null if not found
   */
  public <T> T getExtendedAttribute(String attributeName);

  /**
   * 
   *
   * @param String extended attribute name
   * @return Object next value and should not be null.
   */
  public Object setExtendedAttribute(String attributeName, Object value);
}
