package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * a GeographicAddressAssignmentToGeographicSite has a 1:1 relationship with a set of properties
 *			required to specify attributes of an assignment.
 */
public interface GeographicAddressAssignmentToGeographicSite extends
   GeographicAddressAssignment, AssignmentConfigurationItem, 
   BusinessInteractionEnabled<GeographicAddressAssignmentToGeographicSiteVersion>
{
  /** Entity field constant for entity field 'geographicSiteConsumer'. */
  public static final EntityField _geographicSiteConsumer =new EntityField(GeographicAddressAssignmentToGeographicSite.class,"geographicSiteConsumer");
  /** 
   * Entity field constant for entity field 'versions'. 
   * 
   */
  public static final EntityField _versions = new EntityField(GeographicAddressAssignmentToGeographicSite.class, "versions");
  
  /**
   * getter on entity field - 'geographicSiteConsumer'
   * explicitly represents the 1:M association role 'consumer'
   *
   * @return consumer geographic site.
   */
  public GeographicSite getGeographicSiteConsumer();
  /**
   * setter on entity field - 'geographicSiteConsumer'
   * explicitly represents the 1:M association role 'consumer' for geographic site properties.
   *
   * @param consumer geographic site.
   */
  public void setGeographicSiteConsumer(GeographicSite  consumer);
  
  /**
   * setter for role consumer
   * 
   * @param consumer
   */
  public void setConsumer(Persistent consumer);
  
  /**
   * getter for role consumer
   * @return consumer
   */
  public GeographicSite getConsumer();   

}
