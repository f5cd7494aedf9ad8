package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * This is a marker interface for the PipeVersion object.
 * @see oracle.communications.inventory.api.BusinessInteractionEnabled
 */
public interface PipeVersion extends Version {

	
}
