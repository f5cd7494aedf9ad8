package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** 
 *  public interface NetworkNodeCharacteristicVersion extends Version
 */
public interface NetworkNodeCharacteristicVersion extends Version {
}
