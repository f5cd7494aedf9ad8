/*
 * Represents an exclusive row lock on a physical port as its own persistent, time-bound, tracked
 * entity.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Lock representing a PhysicalPort exclusive lock.
 */
public abstract interface PhysicalPortRowLock extends Serializable, Persistent,
    TimeBound, Trackable, EntityRowLock, Cloneable
 {
  /**
   * lockedEntityId is the only attribute named here. Everything else comes from the
   * super-interfaces.
   */
  public static final EntityField _lockedEntityId = new EntityField(PhysicalPortRowLock.class, "lockedEntityId");

  public abstract Object clone();

  @Override
  public abstract Class getEntityType();

  public abstract Identifier makeIdentifier();

  /**
   * Identifies the locked port by a primitive long, whereas PhysicalPort exposes its own id as a
   * String.
   */
  public abstract long getLockedEntityId();

  public abstract void setLockedEntityId(long paramLong);

  /**
   * The return type is inferred at the call site without a runtime check, so a mismatch appears as
   * ClassCastException in the caller.
   */
  public abstract <T> T getExtendedAttribute(String paramString);

  public abstract Object setExtendedAttribute(String paramString, Object paramObject);
}
