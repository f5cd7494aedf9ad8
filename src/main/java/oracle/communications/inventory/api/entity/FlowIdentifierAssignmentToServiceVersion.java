package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The FlowIdentifierAssignmentToServiceVersion instance defines 
 * a particular version of the inventory object being updated during a business interaction.
 */
public interface FlowIdentifierAssignmentToServiceVersion extends Version {

}
