/*
 * Combines a network with business-interaction support over network versions, and makes instances
 * cloneable.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;

/**
* 
* Represents a Virtual Network.
*/
public interface VirtualNetwork extends Network, BusinessInteractionEnabled<NetworkVersion>, Cloneable {
  /**
   * Redeclared public because Object.clone is protected, so callers holding this interface can
   * copy instances.
   */
  public Object clone();
}
