package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * an GeographicAddressAssignment has a 1:1 relationship with a set of properties
 *			required to specify attributes of an assignment.
 */
public interface GeographicAddressAssignment extends GeographicAddressConsumer, Assignment
{
  /** Entity field constant for entity field 'stateExpiry'. */
  public static final EntityField _stateExpiry = new EntityField(GeographicAddressAssignment.class,"stateExpiry");
  
  /**
   * getter on entity field - 'stateExpiry'
   *
   * @return Date  The stateExpiry holds the date when the assignment state expires.
   */
  public Date getStateExpiry();
  
  /**
   * setter on entity field - 'stateExpiry'
   *
   * @param stateExpiry  The stateExpiry holds the date when the assignment state expires.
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
   * disconnect an GeographicAddressAssignment, while leaving the consumer end
   * of the assignment in a pending disconnection state, until the OSM notifies
   * that consumer configuration has been disconnected.
   * @return true - if the assignment is in pending disconnection else false.
   */
  public boolean getPendingDisconnect();
}
