package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Defines category for Services. Specification defines network oriented service.
 * <p/>
 */
public interface ServiceSpecification extends Specification, ConsumableEntitySpecification, EntityConsumerSpecification, Cloneable {

  /**
   * These flags come from two sides. consumableMayBeShared is asked of the service as a
   * consumable, and consumerAllowSharedConsumption is asked of it as a consumer. Each is a
   * primitive boolean that defaults to false.
   */
  static final EntityField _consumableMayBeShared = new EntityField(ServiceSpecification.class, "consumableMayBeShared");
  static final EntityField _consumerAllowSharedConsumption = new EntityField(ServiceSpecification.class, "consumerAllowSharedConsumption");
  /**
   * The network-oriented service type is held as an enum, not a free-form string.
   */
  static final EntityField _networkOrientedServiceType = new EntityField(ServiceSpecification.class, "networkOrientedServiceType");

  /**
   * Returns value indicating whether the Consumable is allowed to be shared by Consumers of the same user.
   * <p>
   * This indicates if aggregation of consumables is allowed among consumers of the same user.
   * </p>
   *
   * @return true if consumable allows sharing among consumers of the same user.
   */
  @Override
  boolean getConsumableMayBeShared();

  /**
   * Sets value indicating whether the Consumable is allowed to be shared by Consumers of the same user.
   * <p>
   * This indicates if aggregation of consumables is allowed among consumers of the same user.
   * </p>
   */
  @Override
  void setConsumableMayBeShared(boolean consumableMayBeShared);

  /**
   * Returns value indicating whether the Consumer is allowed to share a consumables provided by another consumer of the same user.
   * <p>
   * This indicates if aggregation of consumables is allowed among consumers of the same user.
   * </p>
   *
   * @return true if consumable allows sharing among consumers of the same user.
   */
  @Override
  boolean getConsumerAllowSharedConsumption();

  /**
   * Sets value indicating whether the Consumer is allowed to share a consumables provided by another consumer of the same user.
   * <p>
   * This indicates if aggregation of consumables is allowed among consumers of the same user.
   * </p>
   */
  @Override
  void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption);

  NetworkOrientedServiceType getNetworkOrientedServiceType();

  void setNetworkOrientedServiceType(NetworkOrientedServiceType networkOrientedServiceType);

  /**
   * This returns a list of config specs. Callers should handle an empty list as well as several
   * entries.
   */
  List<InventoryConfigurationSpec> getConfigSpecTypeConfig();
}
