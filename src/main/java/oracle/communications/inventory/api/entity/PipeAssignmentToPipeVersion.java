package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version of a pipe assignment to a pipe.
 */
public interface PipeAssignmentToPipeVersion extends Version
{   
}
