/*
 * Specializes service assignment to a geographic site consumer, versioned through
 * ServiceAssignmentToGeographicSiteVersion.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface ServiceAssignmentToGeographicSite extends ServiceAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<ServiceAssignmentToGeographicSiteVersion>
{
  public static final EntityField _geographicSiteConsumer = new EntityField(ServiceAssignmentToGeographicSite.class, "geographicSiteConsumer");
  public static final EntityField _versions = new EntityField(ServiceAssignmentToGeographicSite.class, "versions");

  /**
   * geographicSiteConsumer is its own property beside the inherited consumer, and both getters
   * here return GeographicSite.
   */
  public abstract GeographicSite getGeographicSiteConsumer();

  public abstract void setGeographicSiteConsumer(GeographicSite geographicSiteConsumer);

  public abstract void setConsumer(Persistent consumer);

  /**
   * A covariant override that narrows ServiceAssignment's Persistent return to GeographicSite,
   * while setConsumer above still accepts any Persistent.
   */
  public abstract GeographicSite getConsumer();
}
