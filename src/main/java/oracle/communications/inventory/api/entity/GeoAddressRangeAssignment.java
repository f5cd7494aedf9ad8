package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This entity holds information regarding the assignment of geographic address range entity.
 */
public interface GeoAddressRangeAssignment extends GeoAddressRangeConsumer, Assignment
{
  /** Entity field constant for entity field 'stateExpiry'. */
  public static final EntityField _stateExpiry = new EntityField(GeoAddressRangeAssignment.class,"stateExpiry");

  /**
   * getter on entity field - 'stateExpiry'
   *
   * @return stateExpiry Date, when the state of assignment expires
   */
  public Date getStateExpiry();
  /**
   * setter on entity field - 'stateExpiry'
   *
   * @param stateExpiry Date, when the state of assignment expires.
   */
  public void setStateExpiry(Date stateExpiry);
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
  public Persistent getConsumer();   
  /**
   * In context to Inventory a consumer that retains a record regarding pending
   * disconnection of the assignment. During disconnection this facilitates to
   * disconnect an GeoAddressRangeAssignment, while leaving the consumer end
   * of the assignment in a pending disconnection state, until the OSM notifies
   * that consumer configuration has been disconnected.
   * @return true - if the assignemnt is in pending disconnection else false.
   */
  public boolean getPendingDisconnect();
}
