package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Marker interface for a version entity.
 * versionedEntity = PipeTerminationPointCharacteristic
 * @see oracle.communications.inventory.api.BusinessInteractionEnabled
 */
public interface PipeTerminationPointCharacteristicVersion extends Version {

	
}
