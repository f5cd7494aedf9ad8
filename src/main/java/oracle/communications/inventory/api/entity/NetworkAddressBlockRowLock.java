/*
 * Declares a row-lock record whose own property is the long id of a locked entity, on top of the
 * time-bound, tracking and EntityRowLock contracts.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface NetworkAddressBlockRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable
{
  public static final EntityField _lockedEntityId = new EntityField(NetworkAddressBlockRowLock.class, "lockedEntityId");
  
  public abstract Object clone();
  
  public abstract Class getEntityType();
  
  public abstract Identifier makeIdentifier();
  
  /**
   * A primitive long, so it can't be null. The shown Network and NetworkAddressDomain ids are
   * Strings, so converting between them is the caller's job.
   */
  public abstract long getLockedEntityId();
  
  public abstract void setLockedEntityId(long lockedEntityId);
  
  public abstract <T> T getExtendedAttribute(String name);
  
  public abstract Object setExtendedAttribute(String name, Object value);
}
