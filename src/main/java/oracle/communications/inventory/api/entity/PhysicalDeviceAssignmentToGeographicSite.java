package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Device Assignment to Geographic Site data model entity</p>
 *
 */
public interface PhysicalDeviceAssignmentToGeographicSite extends PhysicalDeviceAssignment,
  BusinessInteractionEnabled<PhysicalDeviceAssignmentToGeographicSiteVersion>, AssignmentConfigurationItem {

  /**
   * The _geographicSiteConsumer field on the entity
   */
  static final public EntityField _geographicSiteConsumer=
          new EntityField(PhysicalDeviceAssignmentToGeographicSite.class, "geographicSiteConsumer");

  /**
   * The _versions field on the entity
   */
  static final public EntityField _versions=
          new EntityField(PhysicalDeviceAssignmentToGeographicSite.class, "versions");

  public GeographicSite getGeographicSiteConsumer();
  /**
   * Keeps its own geographicSiteConsumer property and _geographicSiteConsumer constant, next to
   * the inherited consumer accessors.
   */
  public void setGeographicSiteConsumer(GeographicSite geographicSiteConsumer);

  public void setConsumer(Persistent consumer);
  /**
   * Narrows the inherited getConsumer to GeographicSite. The setConsumer above still accepts any
   * Persistent, so a non-site argument compiles and is not rejected by the type.
   */
  public GeographicSite getConsumer();
}
