/*
 * Declares a specification for capacity required: a BigDecimal amount, an int quantity, a
 * UnitOfMeasure and a CapacityType. Each is named by an EntityField constant that matches its
 * accessor pair.
 */
package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface CapacityRequiredSpecification extends Specification, Cloneable
{
  public static final EntityField _amountRequired = new EntityField(CapacityRequiredSpecification.class, "amountRequired");

  public static final EntityField _capacityQuantity = new EntityField(CapacityRequiredSpecification.class, "capacityQuantity");

  public static final EntityField _unitOfMeasure = new EntityField(CapacityRequiredSpecification.class, "unitOfMeasure");

  public static final EntityField _capacityType = new EntityField(CapacityRequiredSpecification.class, "capacityType");

  public abstract BigDecimal getAmountRequired();

  public abstract void setAmountRequired(BigDecimal paramBigDecimal);

  /**
   * The amount is an exact BigDecimal, but the quantity is an int, so quantities are whole numbers
   * within the int range.
   */
  public abstract int getCapacityQuantity();

  public abstract void setCapacityQuantity(int paramInt);

  public abstract UnitOfMeasure getUnitOfMeasure();

  public abstract void setUnitOfMeasure(UnitOfMeasure paramUnitOfMeasure);

  public abstract CapacityType getCapacityType();

  public abstract void setCapacityType(CapacityType paramCapacityType);
}
