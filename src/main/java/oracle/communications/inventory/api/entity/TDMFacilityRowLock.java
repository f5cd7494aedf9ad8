package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.EntityRowLock;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An object that represents a locked row of the TDMFacility table.
 */
public interface TDMFacilityRowLock
  extends Serializable, Persistent, TimeBound, Trackable, EntityRowLock, Cloneable {

  /**
   * Field name that references the database field ID of the locked entity.
   */
  public static final EntityField _lockedEntityId =
    new EntityField(TDMFacilityRowLock.class, "lockedEntityId");
  
  /**
   * Public so a row lock can be cloned through this interface, since Object.clone() is protected.
   * Extending Cloneable keeps super.clone() from throwing in implementors. The result is typed
   * Object and must be cast. The locked entity is identified only by the long lockedEntityId, so a
   * copy refers to the same locked row.
   */
  public Object clone(); 

  /**
   * Returns the class of the entity instance.
   *
   * @return the class of the entity instance.
   */
  public Class getEntityType();

  /**
   * Creates an identifier for this <code>TDMFacilityRowLock</code>.
   *
   * @return Identifier for the <code>TDMFacilityRowLock</code>.
   */
  public Identifier makeIdentifier();

  /**
   *  Returns the database field ID of the locked entity.
   */
  public long getLockedEntityId();

  /**
   * Sets the database field ID of the locked entity.
   * @param lockedEntityId the database field ID for the entity.
   */
  public void setLockedEntityId(long lockedEntityId);

  /**
   * Retrieves an extended attribute of the Entity.
   *
   * @param name
   *            name of the extended attribute to retrieve
   * @return the extended attribute
   */
  public <T> T getExtendedAttribute(String name);

    /**
     * Sets an extended attribute of the Entity.
     *
     * @param name of the extended attribute to set
     * @param value the new attribute value.
     * @return the extended attribute old value.
     */
  public Object setExtendedAttribute(String name, Object value);
}
