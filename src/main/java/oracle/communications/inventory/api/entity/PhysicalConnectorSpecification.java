package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Connector Specification data model entity.</p>
 *
 */
public interface PhysicalConnectorSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {

  /**
   * The _consumableMayBeShared field on the entity
   */
  static final public EntityField _consumableMayBeShared=
          new EntityField(PhysicalConnectorSpecification.class, "consumableMayBeShared");

  //Override ResourceSpecification Defaults
  public boolean getConsumableMayBeShared();
  /**
   * A primitive boolean, so it is never null. The _consumableMayBeShared constant names this
   * property against PhysicalConnectorSpecification.
   */
  public void setConsumableMayBeShared(boolean consumableMayBeShared);

}
