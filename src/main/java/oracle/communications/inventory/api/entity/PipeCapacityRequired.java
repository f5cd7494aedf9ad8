/*
 * Declares the persisted record of how much capacity a Pipe needs. It holds the amount, an integer
 * quantity, a unit of measure and a capacity type, together with the consuming pipe and a
 * CapacityRequiredSpecification. The EntityField constants name its stored properties by string,
 * and the accessor pairs read and write those same properties. Lifecycle state, access-control
 * strings and an Activity sit alongside, and snapshots are typed as PipeCapacityRequiredVersion
 * through BusinessInteractionEnabled.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityRequired;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Capacity required by a {@link Pipe}.
 */
public interface PipeCapacityRequired extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged,
    BusinessInteractionEnabled<PipeCapacityRequiredVersion>, CapacityRequired<Pipe> {
  /**
   * Each string mirrors an accessor name below, for example "amountRequired" for getAmountRequired
   * and setAmountRequired. Keep the string and the accessor in step if either is renamed.
   */
  public static final EntityField _amountRequired = new EntityField(PipeCapacityRequired.class, "amountRequired");
  public static final EntityField _capacityQuantity = new EntityField(PipeCapacityRequired.class, "capacityQuantity");
  public static final EntityField _adminState = new EntityField(PipeCapacityRequired.class, "adminState");
  public static final EntityField _objectState = new EntityField(PipeCapacityRequired.class, "objectState");
  public static final EntityField _activity = new EntityField(PipeCapacityRequired.class, "activity");
  public static final EntityField _partition = new EntityField(PipeCapacityRequired.class, "partition");
  public static final EntityField _owner = new EntityField(PipeCapacityRequired.class, "owner");
  public static final EntityField _permissions = new EntityField(PipeCapacityRequired.class, "permissions");
  public static final EntityField _unitOfMeasure = new EntityField(PipeCapacityRequired.class, "unitOfMeasure");
  public static final EntityField _capacityType = new EntityField(PipeCapacityRequired.class, "capacityType");
  public static final EntityField _capacityConsumer = new EntityField(PipeCapacityRequired.class, "capacityConsumer");
  public static final EntityField _specification = new EntityField(PipeCapacityRequired.class, "specification");
  /**
   * _versions is the only constant here with no getter or setter declared in this interface; its
   * element type is fixed by BusinessInteractionEnabled<PipeCapacityRequiredVersion>.
   */
  public static final EntityField _versions = new EntityField(PipeCapacityRequired.class, "versions");

  @Override
  public Class getEntityType();

  public Identifier makeIdentifier();

  /**
   * The amount is declared in two forms: this raw BigDecimal, and the CapacityAmount handled by
   * getCapacityAmountRequired and setCapacityAmountRequired further down. Nothing in this
   * interface ties one form to the other.
   */
  public BigDecimal getAmountRequired();

  public void setAmountRequired(BigDecimal amountRequired);

  /**
   * The quantity is a primitive int, so unlike the BigDecimal amount it can never come back as
   * null.
   */
  public int getCapacityQuantity();

  public void setCapacityQuantity(int capacityQuantity);

  /**
   * The admin state is an InventoryState; getAdminStateEnumType and getAdminStateRestricted at the
   * end of the interface describe it.
   */
  public InventoryState getAdminState();

  public void setAdminState(InventoryState adminState);

  @Override
  public ObjectState getObjectState();

  public void setObjectState(ObjectState objectState);

  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  @Override
  public void setActivity(oracle.communications.inventory.api.Activity activity);

  public String getPartition();

  public void setPartition(String partition);

  public String getOwner();

  public void setOwner(String owner);

  public String getPermissions();

  public void setPermissions(String permissions);

  public UnitOfMeasure getUnitOfMeasure();

  public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure);

  public CapacityType getCapacityType();

  public void setCapacityType(CapacityType capacityType);

  /**
   * The consumer is narrowed to Pipe, matching the CapacityRequired<Pipe> type argument on the
   * interface.
   */
  public Pipe getCapacityConsumer();

  public void setCapacityConsumer(Pipe capacityConsumer);

  public CapacityRequiredSpecification getSpecification();

  public void setSpecification(CapacityRequiredSpecification specification);

  /**
   * T is chosen by the caller's assignment and no Class argument is passed. A wrong guess
   * therefore surfaces as a ClassCastException where the value is used, not inside this call.
   */
  public <T> T getExtendedAttribute(String name);

  public Object setExtendedAttribute(String name,
                                     Object value);

  CapacityAmount getCapacityAmountRequired();

  void setCapacityAmountRequired(CapacityAmount amountRequired);

  /**
   * The total has a getter but no setter, so it is read-only through this interface.
   */
  BigDecimal getTotalCapacityRequired();

  /**
   * Returns a raw Class and, like getAdminStateRestricted, has no matching setter.
   */
  Class getAdminStateEnumType();

  boolean getAdminStateRestricted();

}
