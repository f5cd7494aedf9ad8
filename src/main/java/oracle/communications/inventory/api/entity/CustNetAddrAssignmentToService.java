/*
 * Declares the contract for assigning a customer network address to a service, combining
 * assignment, configuration-item and business-interaction versioning behaviour under one entity
 * type.
 */
package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 *
 * The assignment for a Customer Network Address to a Service.
 *
 */
public interface CustNetAddrAssignmentToService extends CustNetAddrAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<CustNetAddrAssignmentToServiceVersion> {

  /**
   * Each EntityField pairs this interface with a property name and value type: serviceConsumer
   * holds a Service, versions a set of versions.
   */
  public static final EntityField _serviceConsumer = new EntityField<CustNetAddrAssignmentToService, Service>(CustNetAddrAssignmentToService.class, "serviceConsumer");
  public static final EntityField _versions = new EntityField<CustNetAddrAssignmentToService, Set<CustNetAddrAssignmentToServiceVersion>>(CustNetAddrAssignmentToService.class, "versions");

  public Service getServiceConsumer();
  public void setServiceConsumer(Service serviceConsumer);

  /**
   * The setter accepts any Persistent, while getConsumer narrows its return type to Service.
   */
  @Override
  public void setConsumer(final Persistent consumer);

  public Service getConsumer();
}
