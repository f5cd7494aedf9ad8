/*
 * Declares a specification for capacity provided: a BigDecimal total amount, an int consumable
 * percentage, a UnitOfMeasure and a CapacityType. Each has an EntityField constant whose string
 * matches its accessor pair.
 */
package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface CapacityProvidedSpecification extends Specification, Cloneable
{
  public static final EntityField _totalAmountProvided = new EntityField(CapacityProvidedSpecification.class, "totalAmountProvided");

  public static final EntityField _totalConsumablePercent = new EntityField(CapacityProvidedSpecification.class, "totalConsumablePercent");

  public static final EntityField _unitOfMeasure = new EntityField(CapacityProvidedSpecification.class, "unitOfMeasure");

  public static final EntityField _capacityType = new EntityField(CapacityProvidedSpecification.class, "capacityType");

  /**
   * BigDecimal keeps the amount exact, so 2.5 stays 2.5 rather than becoming a binary
   * approximation. The percentage beside it is a whole int.
   */
  public abstract BigDecimal getTotalAmountProvided();

  public abstract void setTotalAmountProvided(BigDecimal paramBigDecimal);

  public abstract int getTotalConsumablePercent();

  public abstract void setTotalConsumablePercent(int paramInt);

  public abstract UnitOfMeasure getUnitOfMeasure();

  public abstract void setUnitOfMeasure(UnitOfMeasure paramUnitOfMeasure);

  public abstract CapacityType getCapacityType();

  public abstract void setCapacityType(CapacityType paramCapacityType);
}
