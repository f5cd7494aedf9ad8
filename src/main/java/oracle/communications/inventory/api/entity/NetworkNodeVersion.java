package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** 
 *  public interface NetworkNodeVersion extends Version
 */
public interface NetworkNodeVersion extends Version {
}
