package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface which matches the physical connector row lock entity in the data model.</p>
 *
 */
public interface PhysicalConnectorRowLock extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

  /**
   * The lockedEntityId field on the entity
   */
  static final public EntityField _lockedEntityId=
          new EntityField(PhysicalConnectorRowLock.class, "lockedEntityId");

  /**
   * Redeclares clone as public. Object.clone is protected, so without this line clone could not be
   * called through the interface.
   */
  public Object clone();
  Class getEntityType();

  /**
   * Returns the platform persistence Identifier for this lock entity.
   */
  Identifier makeIdentifier();

  /**
   * <p>Gets the Id of the entity which is being locked.</p>
   * @return this entity's locked entity id
   */
  public long getLockedEntityId();
  /**
   * The locked entity is held as a primitive long id rather than as an entity reference, so it is
   * never null and reads 0 until set.
   */
  public void setLockedEntityId(long lockedEntityId);

  <T> T getExtendedAttribute(String fieldName);
  Object setExtendedAttribute(String fieldName, Object attrgetExtendedAttrivalue);
}
