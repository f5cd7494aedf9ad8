/*
 * Specification for custom network address resources, which also serves as a consumable entity
 * specification and can be cloned.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 *
 * The specification for a custom network address resource.
 *
 */
public interface CustNetAddrSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {

  public static final EntityField _consumableMayBeShared = new EntityField<CustNetAddrSpecification, Boolean>(CustNetAddrSpecification.class, "consumableMayBeShared");

  /**
   * These overrides redeclare the inherited accessors for the flag named by the
   * consumableMayBeShared descriptor.
   */
  @Override
  public boolean getConsumableMayBeShared();
  @Override
  public void setConsumableMayBeShared(final boolean bundle);

}
