package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The FlowIdentifierAssignmentToFlowInterfaceVersion instance defines 
 * a particular version of the inventory object being updated during a business interaction.
 */
public interface FlowIdentifierAssignmentToFlowInterfaceVersion extends Version {

}
