package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * a GeoAddressRangeAssignmentToGeographicSite has a 1:1 relationship with a set of properties
 *			required to specify attributes of an assignment.
 */
public interface GeoAddressRangeAssignmentToGeographicSite extends GeoAddressRangeAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<GeoAddressRangeAssignmentToGeographicSiteVersion>
{
  /** Entity field constant for entity field 'geographicSiteConsumer'. */
  public static final EntityField _geographicSiteConsumer = new EntityField(GeoAddressRangeAssignmentToGeographicSite.class,"geographicSiteConsumer");

  /** 
   * Entity field constant for entity field 'versions'. 
   * 
   */
  public static final EntityField _versions = new EntityField(GeoAddressRangeAssignmentToGeographicSite.class, "versions");
  
  /**
   * getter on entity field - 'geographicSiteConsumer'
   * explicitly represents the 1:M association role 'consumer'
   *
   * @return consumer it returns the type - GeographicSite.
   */
  public GeographicSite getGeographicSiteConsumer();
  /**
   * setter on entity field - 'geographicSiteConsumer'
   * explicitly represents the 1:M association role 'consumer'
   *
   * @param consumer it accepts type GeographicSite as a param.
   */
  public void setGeographicSiteConsumer(GeographicSite consumer);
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
